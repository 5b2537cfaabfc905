/*
 * Wraps one shared AsyncHttpClient in static methods. Each method builds form parameters, posts
 * them to a backend path and hands the caller's AsyncHttpResponseHandler to the library, so
 * results arrive asynchronously and nothing is returned. Alert, quiz and device calls send the
 * token with "so" fixed to "2". List calls send a "filter" string or an id. Most methods recreate
 * the client if the field is null, while get, post and cancelRequest use it directly.
 * hasActiveInternetConnection makes a blocking network probe and must run off the main thread.
 */
package com.meldevan.magui.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServicesRestCliente {


	private static final String BASE_URL = "http://backend.example/";
	
	/**
	 * Created at class load and reused by every request below.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();


	/**
	 * Both token and "so" travel as form fields in the POST body, not in the URL.
	 */
	public static void getAlarms(String token,AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("token", token);
		params.put("so", "2");
		client.post(BASE_URL+"/alerts/all", params, response);
	}

	
	public static void getVivo(String token, long id, AsyncHttpResponseHandler response) {
		// Posts to its own host rather than BASE_URL.
		String laUrl = "http://live.example/sports/public/services/vivo";
		if(client == null)
			client = new AsyncHttpClient();
		// The value -1 means no cursor, so the request goes out with null params; any other id is
		// sent as last_id, e.g. id 42 becomes last_id=42.
		if (id != -1) {
			RequestParams params = new RequestParams();
			params.put("last_id", String.valueOf(id));
			client.post(laUrl, params, response);
			
		} else {

			client.post(laUrl, null,  response);
		}
	}
	/**
	 * Same endpoint and parameters as activarAlertaPromo; desactivarAlertaGuia likewise matches
	 * desactivarAlertaPromo.
	 */
	public static void activarAlertaGuia(String token, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("so", "2");
		params.put("token", token);
		client.post(BASE_URL+"/alerts/activate", params, response);
		

	}

	public static void getInfoPrograma(long programId, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("program_id", String.valueOf(programId));
		client.post(BASE_URL+"/services/program", params, response);

	}

	/**
	 * subAction is forwarded unchanged as "filter"; getNoticias, getVideos, getTeams and
	 * getMatches follow the same shape.
	 */
	public static void getTabla(String subAction, AsyncHttpResponseHandler response) {
		RequestParams params = new RequestParams();
		params.put("filter", subAction);
		if(client == null)
			client = new AsyncHttpClient();
		client.post(BASE_URL+"/services/stats", params, response);

	}
	
	public static void desactivarAlertaGuia(String regId, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("so", "2");
		params.put("token", regId);
		client.post(BASE_URL+"/alerts/deactivate", params, response);
	}
	
	public static void activarAlertaPromo(String token, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("so", "2");
		params.put("token", token);
		client.post(BASE_URL+"/alerts/activate", params, response);

	}

	public static void desactivarAlertaPromo(String regId, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("so", "2");
		params.put("token", regId);
		client.post(BASE_URL+"/alerts/deactivate", params, response);
	}

	

	/**
	 * Posts post_id and option to addquiz; sendTrivia uses the same endpoint and adds name, email
	 * and dni.
	 */
	public static void sendPregunta(String token,long id_pregunta, int respuesta, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("post_id", String.valueOf(id_pregunta));
		params.put("option",String.valueOf(respuesta));
		params.put("so", "2");
		params.put("token", token);
		client.post(BASE_URL+"/services/addquiz", params, response);
	}
	
	
	
	public static void sendTrivia(String token,long id_pregunta, int respuesta,String nombre,String mail,String dni, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("post_id", String.valueOf(id_pregunta));
		params.put("option",String.valueOf(respuesta));
		params.put("so", "2");
		params.put("token", token);
		params.put("name", nombre);
		params.put("email", mail);
		params.put("dni", dni);
		client.post(BASE_URL+"/services/addquiz", params, response);
	}
	
	
	
	
	
	/**
	 * timePosponer is sent as "type" and timeInterval as "time", the same field names updateAlarm
	 * uses with alert_id in place of program_id.
	 */
	public static void setAlarm(String tokenId, long idProgram, int timePosponer , int timeInterval,AsyncHttpResponseHandler response ) {
			if(client == null)
				client = new AsyncHttpClient();
			RequestParams params = new RequestParams();
			params.put("program_id", String.valueOf(idProgram));
			params.put("type", String.valueOf(timePosponer));
			params.put("time", String.valueOf(timeInterval));
			params.put("so", "2");
			params.put("token", tokenId);
			client.post(BASE_URL+"/alerts/register", params, response);
	}
	
	
	public static void updateAlarm(String token,
			long alert_id, int type, int time, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("alert_id", String.valueOf(alert_id));
		params.put("type", String.valueOf(type));
		params.put("time", String.valueOf(time));
		params.put("so", "2");
		params.put("token", token);
		client.post(BASE_URL+"/alerts/update", params, response);
		
	}
	
	
	/**
	 * Identifies the alert by alert_id, the same key updateAlarm sends.
	 */
	public static void borrarAlarma(String token, long idAlarma, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("alert_id", String.valueOf(idAlarma));
		params.put("so", "2");
		params.put("token", token);
		client.post(BASE_URL+"/alerts/delete", params, response);
	}

	
	
	public static void getNoticias(String subAction, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("filter", subAction);
		client.post(BASE_URL+"/services/news", params, response);

	}
	
	public static void getVideos(String subAction, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("filter", subAction);
		client.post(BASE_URL+"/services/videos", params, response);

	}
	
	
	/**
	 * Same request as getVideos(String) plus max_id set to idLastVideo.
	 */
	public static void getMoreVideos(String subAction, String idLastVideo,
			AsyncHttpResponseHandler responsemv) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("filter", subAction);
		params.put("max_id",idLastVideo);
		client.post(BASE_URL+"/services/videos", params, responsemv);
		
	}


	/**
	 * language is always "es"; version and referrer are passed through as given.
	 */
	public static void sendDeviceId(String regId, AsyncHttpResponseHandler response, String version, String referrer) {
		if(client == null)
			client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("so", "2");
		params.put("language", "es");
		params.put("token", regId);
		params.put("version", version);
		params.put("referrer", referrer);
		client.post(BASE_URL+"/devices/register", params, response);
		
	}
	
	
	public static void getTeams(String subAction, AsyncHttpResponseHandler response) {
		RequestParams params = new RequestParams();
		params.put("filter", subAction);
		// Prints the filter and target URL to standard output on every call.
		System.out.println("teams filter: "+subAction);
		System.out.println("url: "+BASE_URL+"/services/teams");
		if(client == null)
			client = new AsyncHttpClient();
		client.post(BASE_URL+"/services/teams", params, response);

	}
  	public static void getMatches(String subAction, AsyncHttpResponseHandler response) {
		RequestParams params = new RequestParams();
		params.put("filter", subAction);
		if(client == null)
			client = new AsyncHttpClient();
		client.post(BASE_URL+"/services/matches", params, response);

	}
	/**
	 * The value -1 posts with no params; any other id is sent as new_id, unlike the String
	 * overload, which sends filter.
	 */
	public static void getNoticias(long id, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		if (id != -1) {
			RequestParams params = new RequestParams();
			params.put("new_id", String.valueOf(id));
			client.post(BASE_URL+"/services/news", params, response);
			
		} else {

			client.post(BASE_URL+"/services/news", null,  response);
		}
	
	}
	/**
	 * The value -1 posts with no params; any other id is sent as program_id, unlike the String
	 * overload, which sends filter.
	 */
	public static void getVideos(long id, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		if (id != -1) {
			RequestParams params = new RequestParams();
			params.put("program_id", String.valueOf(id));
			client.post(BASE_URL+"/services/videos", params, response);
			
		} else {

			client.post(BASE_URL+"/services/videos", null, response);
		}
	}
	
	
	/**
	 * Fixed endpoint with null params; getImagenes and getMenu follow the same pattern.
	 */
	public static void getDestacados(AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		client.post(BASE_URL+"/services/featuredv", null, response);
	}
	
	public static void getImagenes(AsyncHttpResponseHandler responseimagenes) {
		if(client == null)
			client = new AsyncHttpClient();
		client.post(BASE_URL+"/services/gallery", null, responseimagenes);

	}

	public static void getProgramas(int day, AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		// The day goes into the path after a fixed channel segment, e.g. day 3 posts to BASE_URL +
		// "/services/grid/channel_id/2/day/3", with no form params.
		client.post(BASE_URL+"/services/grid/channel_id/2/day/"+day, null, response);

	}
	
	public static void getMenu(AsyncHttpResponseHandler response) {
		if(client == null)
			client = new AsyncHttpClient();
		client.post(BASE_URL+"/services/menu", null, response);

	}
	
	/**
	 * Generic helpers take a relative url that getAbsoluteUrl prefixes with BASE_URL; get issues a
	 * GET, while every named method posts.
	 */
	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		client.get(getAbsoluteUrl(url), params, responseHandler);

	}
	
	public static void cancelRequest(Context ctx) {
		// Passing true allows requests already running to be interrupted as well as queued ones;
		// only requests the library ties to ctx are affected.
		client.cancelRequests(ctx, true);
		
	}

	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		client.post(getAbsoluteUrl(url), params, responseHandler);
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		return BASE_URL + relativeUrl;
	}
	
	public static boolean hasActiveInternetConnection(Context context) {
        boolean has = false;
        // With no active network it returns false at once and makes no probe.
        if (isNetworkAvailable(context)) {
            // Any IOException, including a timeout, is swallowed and leaves has false.
            try {
                HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
                urlc.setRequestProperty("User-Agent", "Test");
                urlc.setRequestProperty("Connection", "close");
                // Each timeout is 1.5 s, so a failing probe can block the caller for about 3 s.
                urlc.setConnectTimeout(1500);
                urlc.setReadTimeout(1500);
                urlc.connect();
                // Only a final status of 200 counts as online; any other code leaves has false.
                if (urlc.getResponseCode() == 200) {
                	has = true;
                }
                urlc.disconnect();
            } catch (IOException e) {}
        }
        return has;
    }
	
	private static boolean isNetworkAvailable(Context context) {
	       ConnectivityManager mgr = (ConnectivityManager) context
	               .getSystemService(Context.CONNECTIVITY_SERVICE);
	       // Returns true whenever an active network entry exists, without checking whether it is
	       // connected; hasActiveInternetConnection's probe does the real reachability check.
	       NetworkInfo activeInfo = mgr.getActiveNetworkInfo();
	       if (activeInfo == null) {
	           return false;
	       }
	       return true;
	   }
}
