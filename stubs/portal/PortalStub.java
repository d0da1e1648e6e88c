/*
 * Stand-in for the doctor portal's web API, which can't be had here: a small HTTP server on the
 * loopback address answering GET /bacsi/api.php for the mods the MIDlet sends (loginBS,
 * getListBN, getThongBao, insertNgayNghi). Its doctors, patients and notices come from a JSON
 * data file; notices added by insertNgayNghi are kept in memory while it runs. Values come as
 * strings, as the MIDlet reads them with getString, and getListBN sends its listBN array as JSON
 * text in a string, which the MIDlet parses again. The MIDlet sends typed text percent-encoded
 * as UTF-8; the request line is read as raw UTF-8, as a web server in front of PHP takes it.
 *
 * Run: java -cp target/lib/json-20250517.jar stubs/portal/PortalStub.java [port] [data file]
 */
package portal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PortalStub {
    private final JSONArray doctors;

    private PortalStub(JSONArray doctors) {
        this.doctors = doctors;
    }

    /** Serves the doctors in dataFile on the loopback address; port 0 picks a free port. */
    public static ServerSocket start(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        PortalStub stub = new PortalStub(new JSONObject(text).getJSONArray("doctors"));
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    stub.handle(socket);
                } catch (IOException e) {
                    // A broken connection ends only its own request.
                }
            }
        }, "portal stand-in").start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServerSocket server = start(port, args.length > 1 ? args[1] : "stubs/portal/portal-data.json");
        System.out.println("Portal stand-in on http://127.0.0.1:" + server.getLocalPort() + "/bacsi/api.php");
    }

    /** Answers one request: GET /bacsi/api.php?QUERY gets JSON, any other path 404. */
    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        while (!readLine(in).isEmpty()) {
            // The headers are read so the connection closes cleanly; none is needed.
        }
        String target = requestLine.substring(requestLine.indexOf(' ') + 1, Math.max(requestLine.lastIndexOf(' '), 0));
        int mark = target.indexOf('?');
        boolean known = (mark < 0 ? target : target.substring(0, mark)).equals("/bacsi/api.php");
        byte[] body = (known ? answer(parseQuery(mark < 0 ? null : target.substring(mark + 1))).toString() : "").getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(((known ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            line.write(b);
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8).trim();
    }

    private synchronized Object answer(Map<String, String> query) {
        String mod = String.valueOf(query.get("mod"));
        JSONObject doctor = find("BSID", query.get("BSID"));
        switch (mod) {
            case "loginBS": {
                JSONObject found = find("username", query.get("username"));
                if (found == null || !found.getString("password").equals(query.get("password"))) {
                    return error("Tên đăng nhập hoặc mật mã không đúng");
                }
                JSONObject reply = new JSONObject().put("type", "success");
                for (String key : new String[] {"BSID", "Name", "Address", "Phone", "Description"}) {
                    reply.put(key, found.get(key));
                }
                return reply;
            }
            case "getListBN": {
                JSONArray patients = doctor == null ? new JSONArray() : doctor.getJSONArray("patients");
                int limit = number(query.get("limit"), patients.length());
                int first = (number(query.get("page"), 1) - 1) * limit;
                JSONArray page = new JSONArray();
                for (int i = Math.max(first, 0); i < Math.min(first + limit, patients.length()); i++) {
                    page.put(patients.get(i));
                }
                return new JSONObject().put("listBN", page.toString());
            }
            case "getThongBao":
                return doctor == null ? new JSONArray() : doctor.getJSONArray("notices");
            case "insertNgayNghi": {
                if (doctor == null) {
                    return error("Không tìm thấy bác sĩ");
                }
                String date = query.get("date");
                if (!isDay(date)) {
                    return error("Ngày không hợp lệ, hãy nhập theo dạng dd/mm/yyyy");
                }
                doctor.getJSONArray("notices").put(new JSONObject().put("Ngay", date).put("TinNhan", String.valueOf(query.get("message"))));
                return new JSONObject().put("type", "success");
            }
            default:
                return error("Yêu cầu không hợp lệ: " + mod);
        }
    }

    private JSONObject find(String key, String value) {
        for (int i = 0; i < doctors.length(); i++) {
            JSONObject doctor = doctors.getJSONObject(i);
            if (value != null && doctor.get(key).toString().equals(value)) {
                return doctor;
            }
        }
        return null;
    }

    private static JSONObject error(String message) {
        return new JSONObject().put("type", "error").put("msg", message);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean isDay(String date) {
        if (date == null || !date.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                try {
                    query.put(key, URLDecoder.decode(value, "UTF-8"));
                } catch (IllegalArgumentException e) {
                    query.put(key, value);
                }
            }
        }
        return query;
    }
}
