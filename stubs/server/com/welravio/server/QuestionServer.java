/*
 * Reads the data file's lines, skipping blanks and those starting with #, as
 * ID|number|answer|sign, keyed by number so that a later duplicate replaces an earlier one. It
 * then serves them over loopback HTTP: getnew.php gives that JSON, the picture path of a known
 * number gives a generated PNG, and anything else gives 404.
 */
package com.welravio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's question server, on 127.0.0.1. It answers what the game asks of
 * getnew.php: for a question it holds, a JSON array of one object (ID, question_num,
 * question_link, question_answer, question_answer_sign); past its last question, 0. It serves
 * the picture each question_link names as a plain placeholder. The game reaches it through the
 * JVM's http.proxyHost/http.proxyPort, so requests come in absolute form and only the path and
 * query are read.
 *
 * By hand: java -cp target/test-classes com.welravio.server.QuestionServer [port]
 */
public class QuestionServer implements HttpHandler {
	static final String LINK = "http://www.questions.example/batchu2/pic/";
	final Map<String, String[]> questions = new LinkedHashMap<String, String[]>();
	HttpServer server;

	public QuestionServer(Path data) throws IOException {
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && !line.trim().isEmpty()) {
				String[] q = line.split("\\|");
				questions.put(q[1], q);
			}
		}
	}

	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		if (path.endsWith("/getnew.php")) {
			String num = query != null && query.startsWith("question=") ? query.substring(9) : "";
			String[] q = questions.get(num);
			body = (q == null ? "0" : json(q)).getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/batchu2/pic/") && questions.containsKey(path.substring(13).replace(".png", ""))) {
			body = picture(path.substring(13).replace(".png", ""));
			type = "image/png";
		} else {
			body = "not found".getBytes(StandardCharsets.UTF_8);
			status = 404;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static String json(String[] q) {
		return "[{\"ID\":\"" + q[0] + "\",\"question_num\":\"" + q[1] + "\",\"question_link\":\"" + LINK + q[1]
				+ ".png\",\"question_answer\":\"" + q[2] + "\",\"question_answer_sign\":\"" + q[3] + "\"}]";
	}

	/** A plain placeholder: one solid colour a question, with its number. */
	static byte[] picture(String num) throws IOException {
		BufferedImage img = new BufferedImage(398, 290, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor(Integer.parseInt(num) * 0.13f, 0.4f, 0.95f));
		g.fillRect(0, 0, 398, 290);
		g.setColor(Color.BLACK);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 60));
		g.drawString(num, 140, 165);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		int port = new QuestionServer(Paths.get("stubs/server/questions.dat")).start(args.length > 0 ? Integer.parseInt(args[0]) : 8181);
		System.out.println("Question server stand-in on 127.0.0.1:" + port);
	}
}
