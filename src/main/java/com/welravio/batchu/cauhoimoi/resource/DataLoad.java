/*
 * Reads the question list from a UTF-8 internal file into a static list shared with Assets. Every
 * call clears and rebuilds the list, so contents follow file order. Each record is three
 * consecutive lines handed to the Question constructor.
 */
package com.welravio.batchu.cauhoimoi.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.welravio.batchu.cauhoimoi.object.Question;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DataLoad {

	public static TextureAtlas dataAtlas;
	public static FileHandle handle;
	public static final String file = "data/data.dat";
	public static boolean isData;

	public static ArrayList<Question> data;

	public static void loadData() {
		
		if (data == null) {
			data = new ArrayList<Question>();
		} else {
			data.clear();
		}
		handle = Gdx.files.internal(file);
		
		try {
			BufferedReader buff = new BufferedReader(new InputStreamReader(handle.read(), "UTF-8"));
			String line;
			// each question takes three lines
			while ((line = buff.readLine()) != null) {
				// If the file ends partway through a record, readLine returns null for the missing
				// lines and those nulls are passed on.
				data.add(new Question(line, buff.readLine(), buff.readLine()));
			}
			buff.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
