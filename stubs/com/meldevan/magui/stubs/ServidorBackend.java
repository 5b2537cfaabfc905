/*
 * Stand-in for the app's backend (backend.example and live.example), which can't be had here.
 * It listens on 127.0.0.1:80; stubs/hosts points those names at this machine. Content calls and
 * pictures answer with the file of stubs/data that the path names (and the filter or id sent);
 * alerts, devices and quiz answers are kept in memory.
 */
package com.meldevan.magui.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServidorBackend {

	/** Alert on/off flag of each token, as /alerts/activate and /deactivate left it. */
	public static final Map<String, Boolean> activas = new ConcurrentHashMap<>();

	private static final Map<String, List<Map<String, String>>> alertas = new HashMap<>();
	private static final Map<String, List<Map<String, String>>> recibidos = new HashMap<>();
	private static final String[] CLAVES = {"filter", "new_id", "program_id", "last_id"};
	private static HttpServer servidor;
	private static int ultimaAlerta = 0;

	public static synchronized void iniciar() throws IOException {
		if (servidor != null)
			return;
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		servidor.createContext("/", ServidorBackend::atender);
		servidor.start();
	}

	private static void atender(HttpExchange ex) throws IOException {
		String uri = ex.getRequestURI().toString();
		int q = uri.indexOf('?');
		String ruta = (q < 0 ? uri : uri.substring(0, q)).replaceAll("/+", "/");
		String cuerpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = parametros((q < 0 ? "" : uri.substring(q + 1)) + "&" + cuerpo);
		System.out.println("backend: " + ex.getRequestMethod() + " " + ruta + " " + params);

		byte[] respuesta;
		if (ruta.startsWith("/alerts/")) {
			respuesta = respuesta(alertas(ruta, params));
		} else if (ruta.equals("/devices/register") || ruta.equals("/services/addquiz")) {
			List<Map<String, String>> lista = recibidos.computeIfAbsent(ruta, r -> new ArrayList<>());
			lista.add(params);
			respuesta = respuesta(lista);
		} else {
			String clave = "";
			for (String nombre : CLAVES) {
				if (params.containsKey(nombre)) {
					clave = "/" + params.get(nombre);
					break;
				}
			}
			File archivo = new File("stubs/data" + ruta + clave + (ruta.contains(".") ? "" : ".json"));
			if (!archivo.isFile()) {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			respuesta = Files.readAllBytes(archivo.toPath());
		}
		ex.sendResponseHeaders(200, respuesta.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(respuesta);
		}
	}

	private static Object alertas(String ruta, Map<String, String> params) {
		String token = params.get("token");
		if (ruta.equals("/alerts/activate") || ruta.equals("/alerts/deactivate")) {
			activas.put(token, ruta.equals("/alerts/activate"));
			return Map.of("token", token, "active", activas.get(token));
		}
		List<Map<String, String>> lista = alertas.computeIfAbsent(token, t -> new ArrayList<>());
		String id = params.get("alert_id");
		switch (ruta) {
			case "/alerts/register":
				Map<String, String> alerta = new LinkedHashMap<>();
				alerta.put("id", String.valueOf(++ultimaAlerta));
				alerta.put("program_id", params.get("program_id"));
				alerta.put("type", params.get("type"));
				alerta.put("time", params.get("time"));
				lista.add(alerta);
				break;
			case "/alerts/update":
				for (Map<String, String> a : lista) {
					if (a.get("id").equals(id)) {
						a.put("type", params.get("type"));
						a.put("time", params.get("time"));
					}
				}
				break;
			case "/alerts/delete":
				lista.removeIf(a -> a.get("id").equals(id));
				break;
		}
		return lista;
	}

	private static byte[] respuesta(Object contenido) {
		return new Gson().toJson(Map.of("response", contenido)).getBytes(StandardCharsets.UTF_8);
	}

	private static Map<String, String> parametros(String texto) {
		Map<String, String> params = new LinkedHashMap<>();
		for (String par : texto.split("&")) {
			int igual = par.indexOf('=');
			if (igual > 0)
				params.put(URLDecoder.decode(par.substring(0, igual), StandardCharsets.UTF_8),
						URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
		}
		return params;
	}
}
