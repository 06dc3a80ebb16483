/*
 * Sends a GET request with one query parameter as soon as an instance is constructed, and handles
 * the reply in an asynchronous listener. The response body is stored in status, parsed as JSON,
 * and the fields of the first element are written to the log. On failure status becomes "failed".
 * Until a callback runs, status stays null.
 */
package com.welravio.batchu.cauhoimoi.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class HttpConnect {
	
	TextureRegion image;
	String status;
	
	public HttpConnect() {
		String api_url = "http://www.studio.example/batchu2/getnew.php";
		Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("question", "181");
        
        Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
        httpGet.setUrl(api_url);
        // convertHttpParameters joins the map as key=value pairs separated by &, here the single
        // pair question=181.
        httpGet.setContent(HttpParametersUtils.convertHttpParameters(parameters));
		
		// The listener runs later, after the constructor has returned, and not on the rendering
		// thread.
		Gdx.net.sendHttpRequest(httpGet,new Net.HttpResponseListener() {
			
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				status = httpResponse.getResultAsString();
				JsonReader jsonReader = new JsonReader();
				
				JsonValue returnValue = jsonReader.parse(status);
				Gdx.app.log("test", status+"");
				// size counts the parsed value's children, so an empty JSON array ends handling
				// here.
				if (returnValue.size == 0) {
					// no question in the answer
					return;
				}
				// getString throws if the first element lacks the named field.
				Gdx.app.log("test", returnValue.get(0).getString("ID") + "");
				Gdx.app.log("test", returnValue.get(0).getString("question_num") + "");
				Gdx.app.log("test", returnValue.get(0).getString("question_link") + "");
				Gdx.app.log("test", returnValue.get(0).getString("question_answer") + "");
				Gdx.app.log("test", returnValue.get(0).getString("question_answer_sign") + "");
			}
			
			@Override
			public void failed(Throwable t) {
				// Marks the request as failed so status is no longer null.
				status = "failed";
			}
			
			@Override
			public void cancelled() {
			}
		});
	}
}
