/*
 * Holds one question's name and its two answer forms, all set once by the constructor; answerCoDau
 * has no getter here, so other classes can read only name and answer.
 */
package com.welravio.batchu.cauhoimoi.object;

/**
 * One question from data/data.dat: its name ("1".."180"), the answer in capitals without marks or
 * spaces, and the answer with Vietnamese marks.
 */
public class Question {
	String name;
	String answer;
	String answerCoDau;

	public Question(String name, String answer, String answerCoDau) {
		this.name = name;
		this.answer = answer;
		this.answerCoDau = answerCoDau;
	}

	public String getName() {
		return name;
	}

	public String getAnswer() {
		return answer;
	}
}
