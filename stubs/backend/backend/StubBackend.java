package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Stand-in for the app's PHP backend, which can't be had here. A small HTTP server on 127.0.0.1
 * (free port) that answers the app's calls ("php/<Module>/App.php" with a JSON body holding
 * "func", or multipart uploads) from its own data: seeded from stubs/data.json, kept in memory,
 * changed by what the app sends. Uploaded and seeded files are served under "resources/".
 * start() points the app at it through the sefinsa.api.url system property.
 */
public class StubBackend {
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String url;
    /** The tables (empleados, rutas, clientes, ...): arrays of JSON objects. */
    public static JsonObject data;
    /** Files under resources/, by their path below it ("clientes/5/comprobantes/ine.png"). */
    public static final Map<String, byte[]> files = new TreeMap<>();

    public static synchronized String start() throws IOException {
        if (server == null) {
            File dir = new File(System.getProperty("stubs.dir", "stubs"));
            reset(dir);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubBackend::handle);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/php/";
            System.setProperty("sefinsa.api.url", url);
        }
        return url;
    }

    static String url() {
        return url;
    }

    /** Loads the seed data and seed files again, dropping every change. */
    public static synchronized void reset(File dir) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        files.clear();
        File recursos = new File(dir, "resources");
        if (recursos.isDirectory()) {
            Files.walk(recursos.toPath()).filter(Files::isRegularFile).forEach(p -> {
                try {
                    files.put(recursos.toPath().relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    public static synchronized void reset() throws IOException {
        reset(new File(System.getProperty("stubs.dir", "stubs")));
    }

    public static synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    // ---------------------------------------------------------------------------------------
    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/resources/")) {
                byte[] file;
                synchronized (StubBackend.class) {
                    file = files.get(path.substring("/resources/".length()));
                }
                if (file == null) {
                    send(ex, 404, new byte[0], "text/plain");
                } else if (ex.getRequestMethod().equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, -1);
                    ex.close();
                } else {
                    send(ex, 200, file, "image/png");
                }
                return;
            }
            String[] partes = path.split("/");
            String modulo = partes.length > 2 ? partes[2] : "";
            byte[] body = readAll(ex.getRequestBody());
            String tipo = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject req = tipo != null && tipo.startsWith("multipart/") ? multipart(body, tipo) : parse(body);
            JsonObject res;
            int status = 200;
            synchronized (StubBackend.class) {
                res = answer(modulo, req);
            }
            if (res.has("__status")) {
                status = res.remove("__status").getAsInt();
            }
            send(ex, status, GSON.toJson(res).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("message", "Error del servidor: " + e);
            send(ex, 500, GSON.toJson(err).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static JsonObject answer(String modulo, JsonObject req) {
        if (!req.has("__files")) SUBIDOS.get().clear();
        String func = str(req, "func");
        String clave = modulo + "/" + func;
        switch (clave) {
            case "Empleados/login": {
                for (JsonElement e : table("empleados")) {
                    JsonObject emp = e.getAsJsonObject();
                    if (str(emp, "usuario").equals(str(req, "usuario")) && str(emp, "password").equals(str(req, "password"))) {
                        JsonObject copia = emp.deepCopy();
                        copia.remove("password");
                        return ok(copia);
                    }
                }
                return error(401, "Usuario o contraseña incorrectos");
            }
            case "Prestamos/indexApp_UpdConfiguraciones":
                return ok(table("configuraciones"));
            case "Rutas/rutasActivas":
                return ok(where("rutas", r -> str(r, "status").equals("1")));
            case "Poblaciones/index":
                return ok(table("poblaciones"));
            case "Colocadoras/index":
                return ok(table("colocadoras"));
            case "Prestamos/index":
            case "Prestamos/indexApp_Upd":
                return ok(where("prestamos", p -> !req.has("estatus") || str(p, "status").equals(str(req, "estatus"))));
            case "Prestamos/index_app_lotes":
                return ok(page(where("prestamos", p -> !req.has("estatus") || str(p, "status").equals(str(req, "estatus"))), req));
            case "Prestamos/prestamosConSemanasSinPagar":
                return ok(page(where("prestamos", p -> req.has("estatus") ? str(p, "status").equals(str(req, "estatus"))
                        : !where("pagos", g -> str(g, "prestamo_id").equals(str(p, "id")) && (str(g, "status").equals("0") || str(g, "status").equals("-1"))).isEmpty()), req));
            case "Prestamos/create": {
                JsonObject p = new JsonObject();
                p.addProperty("id", nextId("prestamos"));
                for (String[] m : new String[][]{{"cliente_id", "cliente_id"}, {"aval_id", "aval_id"}, {"grupo", "grupo_poblacion"},
                        {"monto_prestado", "monto_prestado"}, {"pago_semanal", "pago_semanal"}, {"fecha_prestamo", "fecha_prestamo"},
                        {"modalidad", "modalidad_semanas"}, {"tarjeton", "numero_tarjeton"}}) {
                    p.addProperty(m[1], str(req, m[0]));
                }
                JsonObject cliente = find("clientes", str(req, "cliente_id"));
                if (cliente != null) {
                    for (String k : new String[]{"ruta_id", "poblacion_id", "colocadora_id"}) p.addProperty(k, str(cliente, k));
                    p.addProperty("direccion_cliente", str(cliente, "direccion"));
                    p.addProperty("telefono_cliente", str(cliente, "telefono"));
                }
                p.addProperty("status", "0");
                p.addProperty("created_at", now());
                p.addProperty("updated_at", now());
                table("prestamos").add(p);
                JsonObject d = new JsonObject();
                d.addProperty("prestamo_id", str(p, "id"));
                return ok(d);
            }
            case "Prestamos/updateFromLocal":
                return update("prestamos", str(req, "id"), req, "aval_id", "updated_at");
            case "Prestamos/CambiarAvalPrestamoClienteAaval": {
                for (JsonObject p : where("prestamos", p -> str(p, "cliente_id").equals(str(req, "cliente_id")) && str(p, "status").equals("0"))) {
                    p.addProperty("aval_id", str(req, "aval_id"));
                    p.addProperty("updated_at", now());
                }
                return ok(new JsonArray());
            }
            case "Clientes/indexApp":
            case "Clientes/indexApp_Upd":
                return ok(enRutas("clientes", str(req, "ruta_id")));
            case "Clientes/updateFromLocal":
                rename(req, "nombre", "nombre_completo");
                return update("clientes", str(req, "id"), req, "nombre_completo", "direccion", "telefono", "garantias", "otras_referencias",
                        "ruta_id", "poblacion_id", "colocadora_id", "updated_at", "prestanombre", "aval_id");
            case "Avales/indexApp_lotes":
                return ok(page(list("avales"), req));
            case "Avales/indexApp_Upd":
                return ok(enRutas("avales", str(req, "ruta_id")));
            case "Avales/updateFromLocal":
                rename(req, "nombre", "nombre_completo");
                return update("avales", str(req, "id"), req, "nombre_completo", "direccion", "telefono", "otras_referencias", "garantias",
                        "updated_at", "ruta_id", "poblacion_id", "colocadora_id");
            case "Clientes/archivos":
            case "Avales/archivos": {
                String carpeta = str(req, "ruta").replaceFirst("^(\\.\\./)*resources/", "");
                JsonArray nombres = new JsonArray();
                for (String f : files.keySet()) {
                    if (f.startsWith(carpeta + "/") && f.indexOf('/', carpeta.length() + 1) < 0) {
                        nombres.add(f.substring(carpeta.length() + 1));
                    }
                }
                if (nombres.size() == 0) {
                    JsonObject r = new JsonObject();
                    r.addProperty("data", false);
                    return r;
                }
                JsonArray conPuntos = new JsonArray();
                conPuntos.add(".");
                conPuntos.add("..");
                conPuntos.addAll(nombres);
                return ok(conPuntos);
            }
            case "Pagos/index_app_Pagos":
            case "Pagos/index_app_PagosUpd": {
                JsonArray ids = req.has("PrestamosId") && req.get("PrestamosId").isJsonArray() ? req.getAsJsonArray("PrestamosId") : new JsonArray();
                return ok(where("pagos", g -> ids.size() == 0 || ids.toString().contains("\"" + str(g, "prestamo_id") + "\"")
                        || ids.contains(GSON.toJsonTree(Integer.parseInt(str(g, "prestamo_id"))))));
            }
            case "Pagos/updateFromLocal": {
                rename(req, "statusPago", "status");
                List<JsonObject> existentes = where("pagos", g -> str(g, "prestamo_id").equals(str(req, "prestamo_id")) && str(g, "semana").equals(str(req, "semana")));
                JsonObject pago;
                if (existentes.isEmpty()) {
                    pago = new JsonObject();
                    pago.addProperty("id", nextId("pagos"));
                    table("pagos").add(pago);
                } else {
                    pago = existentes.get(0);
                }
                for (String k : new String[]{"prestamo_id", "semana", "tipo_pago", "status", "empleado_id", "concepto", "updated_at",
                        "fecha_pago_realizada", "cantidad_normal_pagada", "cantidad_multa", "folio"}) {
                    if (req.has(k)) pago.add(k, req.get(k));
                }
                JsonObject d = new JsonObject();
                d.addProperty("pago_id", str(pago, "id"));
                return ok(d);
            }
            default:
                return Extra.answer(clave, req);
        }
    }

    // ---------------------------------------------------------------------------------------
    static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    static JsonObject ok(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return ok(a);
    }

    static JsonObject error(int status, String mensaje) {
        JsonObject r = new JsonObject();
        r.addProperty("message", mensaje);
        r.addProperty("__status", status);
        return r;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<JsonObject> list(String table) {
        List<JsonObject> rows = new ArrayList<>();
        table(table).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    static List<JsonObject> where(String table, Predicate<JsonObject> cond) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list(table)) if (cond.test(o)) rows.add(o);
        return rows;
    }

    static JsonObject find(String table, String id) {
        List<JsonObject> rows = where(table, o -> str(o, "id").equals(id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static List<JsonObject> enRutas(String table, String rutasCsv) {
        List<String> rutas = Arrays.asList(rutasCsv.replace(" ", "").split(","));
        return where(table, o -> rutas.contains(str(o, "ruta_id")));
    }

    static List<JsonObject> page(List<JsonObject> rows, JsonObject req) {
        if (!req.has("size")) return rows;
        int size = req.get("size").getAsInt();
        int from = Math.min(rows.size(), req.has("page") ? req.get("page").getAsInt() * size : 0);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static String nextId(String table) {
        long max = 0;
        for (JsonObject o : list(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    static void rename(JsonObject req, String from, String to) {
        if (req.has(from)) req.add(to, req.remove(from));
    }

    static JsonObject update(String table, String id, JsonObject req, String... keys) {
        JsonObject row = find(table, id);
        if (row == null) return error(404, "No existe el registro " + id);
        for (String k : keys) if (req.has(k)) row.add(k, req.get(k));
        return ok(row);
    }

    // ---------------------------------------------------------------------------------------
    private static JsonObject parse(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        return s.startsWith("{") ? JsonParser.parseString(s).getAsJsonObject() : new JsonObject();
    }

    /** Text parts become fields; file parts are kept under "__files" as name -> bytes. */
    private static JsonObject multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        JsonObject req = new JsonObject();
        Map<String, byte[]> subidos = new LinkedHashMap<>();
        String todo = new String(body, StandardCharsets.ISO_8859_1);
        for (String parte : todo.split(java.util.regex.Pattern.quote(boundary))) {
            int fin = parte.indexOf("\r\n\r\n");
            if (fin < 0) continue;
            String cabecera = parte.substring(0, fin);
            String contenido = parte.substring(fin + 4);
            if (contenido.endsWith("\r\n")) contenido = contenido.substring(0, contenido.length() - 2);
            String nombre = attr(cabecera, "name");
            String archivo = attr(cabecera, "filename");
            byte[] bytes = contenido.getBytes(StandardCharsets.ISO_8859_1);
            if (archivo != null) {
                subidos.put(nombre + "/" + archivo, bytes);
            } else if (nombre != null) {
                req.addProperty(nombre, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        req.add("__files", GSON.toJsonTree(new ArrayList<>(subidos.keySet())));
        SUBIDOS.set(subidos);
        return req;
    }

    /** The files of the multipart request being answered, by "part name/file name". */
    static final ThreadLocal<Map<String, byte[]>> SUBIDOS = ThreadLocal.withInitial(LinkedHashMap::new);

    private static String attr(String cabecera, String nombre) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + nombre + "=\"([^\"]*)\"").matcher(cabecera);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
