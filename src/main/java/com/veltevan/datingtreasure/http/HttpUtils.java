/*
 * Sends POST requests and returns the response body as UTF-8 text. doPost writes URL-encoded form
 * fields, while doPostFile streams files as multipart parts. Both open the connection through
 * open, write the body and hand off to readBody, which gives null for any status but 200 and
 * disconnects in every case. Any exception also becomes null, so callers cannot tell failures
 * apart.
 */
package com.veltevan.datingtreasure.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 网络请求: 表单POST与文件上传(multipart)。走 JDK 的 HttpURLConnection,
 * 所以 http.proxyHost/http.proxyPort 可以把请求指向本机的服务端。失败时返回 null。
 */
public class HttpUtils {

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * POST application/x-www-form-urlencoded (UTF-8), 返回响应正文
	 */
	public static String doPost(String url, List<NameValuePair> params) {
		try {
			StringBuilder sb = new StringBuilder();
			if (params != null) {
				for (NameValuePair p : params) {
					// Separators go only between pairs, so [a=1, b=null] becomes "a=1&b".
					if (sb.length() > 0) {
						sb.append('&');
					}
					sb.append(URLEncoder.encode(p.getName(), "UTF-8"));
					// 值为 null 时只写参数名(同 URLEncodedUtils)
					if (p.getValue() != null) {
						sb.append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
					}
				}
			}
			HttpURLConnection conn = open(url);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(sb.toString().getBytes("UTF-8"));
			out.close();
			return readBody(conn);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * POST multipart/form-data, 每个文件一个名为 "file" 的 part, 返回响应正文
	 */
	public static String doPostFile(String url, List<File> files) {
		try {
			// The boundary must match between this header and every delimiter written below; the
			// timestamp varies it per request.
			String boundary = "----DatingTreasure" + System.currentTimeMillis();
			HttpURLConnection conn = open(url);
			conn.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + boundary);
			OutputStream out = conn.getOutputStream();
			if (files != null) {
				for (File f : files) {
					// Each part starts with the delimiter line, its headers and a blank line;
					// after the file bytes, a CRLF precedes the next delimiter.
					String head = "--" + boundary + "\r\n"
							+ "Content-Disposition: form-data; name=\"file\"; filename=\""
							+ f.getName() + "\"\r\n"
							+ "Content-Type: application/octet-stream\r\n\r\n";
					out.write(head.getBytes("UTF-8"));
					InputStream in = new FileInputStream(f);
					copy(in, out);
					in.close();
					out.write("\r\n".getBytes("UTF-8"));
				}
			}
			// The closing delimiter carries two trailing dashes, which ends the multipart body.
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			return readBody(conn);
		} catch (Exception e) {
			return null;
		}
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(READ_TIMEOUT);
		conn.setRequestMethod("POST");
		// Output must be enabled before the callers can obtain the stream that writes the body.
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		return conn;
	}

	private static String readBody(HttpURLConnection conn) throws Exception {
		try {
			// Only 200 counts as success; other 2xx codes such as 201 also give null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			copy(in, bos);
			in.close();
			return new String(bos.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}
}
