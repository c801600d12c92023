/*
 * Answers a request by its "Controller/function" key, reading and writing the in-memory tables
 * through StubBackend's helpers and returning a JSON reply. New clients and avales get the next
 * table id and copy the mapped request fields into a row. Folio and RMD reservations hand out
 * consecutive ids that start after the highest id already stored or reserved: with folios up to
 * 5003 and none reserved, a request for 2 reserves 5004 and 5005. storeFolio and postRMD update
 * the row with the given id, or add one if there is none. guardarArchivos files each upload in
 * StubBackend.SUBIDOS by its part name and then empties SUBIDOS. A key that matches no case stores
 * files for an existing client or aval when the request carries them, and otherwise answers 400.
 */
package backend;

import static backend.StubBackend.error;
import static backend.StubBackend.find;
import static backend.StubBackend.nextId;
import static backend.StubBackend.now;
import static backend.StubBackend.str;
import static backend.StubBackend.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's answers for the multipart uploads, the folios and the RMD calls (see
 * StubBackend). Uploaded files are kept under the record's folders and served under resources/.
 */
class Extra {
    static JsonObject answer(String clave, JsonObject req) {
        switch (clave) {
            case "Clientes/createNuevoClienteSinAval": {
                JsonObject c = new JsonObject();
                String id = nextId("clientes");
                c.addProperty("id", id);
                String[][] campos = {{"nombre_cliente", "nombre_completo"}, {"direccion_cliente", "direccion"}, {"telefono_cliente", "telefono"},
                        {"or_cliente", "otras_referencias"}, {"garantias_cliente", "garantias"}, {"ruta_id", "ruta_id"},
                        {"poblacion_id", "poblacion_id"}, {"colocadora_id", "colocadora_id"}, {"aval_id", "aval_id"}};
                for (String[] m : campos) c.addProperty(m[1], str(req, m[0]));
                c.addProperty("prestanombre", "0");
                c.addProperty("created_at", now());
                c.addProperty("updated_at", now());
                table("clientes").add(c);
                guardarArchivos("clientes", id, str(c, "nombre_completo"));
                return respuesta("cliente_id", id, "Cliente registrado");
            }
            case "Avales/createAPP": {
                JsonObject a = new JsonObject();
                String id = nextId("avales");
                a.addProperty("id", id);
                String[][] campos = {{"nombre_aval", "nombre_completo"}, {"direccion", "direccion"}, {"telefono", "telefono"},
                        {"or_aval", "otras_referencias"}, {"garantias_aval", "garantias"}, {"rutaId", "ruta_id"},
                        {"poblacionId", "poblacion_id"}, {"colocadoraId", "colocadora_id"}};
                for (String[] m : campos) a.addProperty(m[1], str(req, m[0]));
                a.addProperty("created_at", now());
                a.addProperty("updated_at", now());
                table("avales").add(a);
                guardarArchivos("avales", id, str(a, "nombre_completo"));
                return respuesta("aval_id", id, "Aval registrado");
            }
            case "Pagos/prepararFolios": {
                long siguiente = 1;
                for (JsonObject f : StubBackend.list("folios")) siguiente = Math.max(siguiente, Long.parseLong(str(f, "id")) + 1);
                for (JsonObject f : StubBackend.list("folios_reservados")) siguiente = Math.max(siguiente, Long.parseLong(str(f, "folio_id")) + 1);
                JsonArray reservados = new JsonArray();
                for (int i = 0; i < Integer.parseInt(str(req, "cantidad")); i++) {
                    JsonObject r = new JsonObject();
                    r.addProperty("usuario_id", str(req, "usuario_id"));
                    r.addProperty("folio_id", String.valueOf(siguiente + i));
                    table("folios_reservados").add(r);
                    reservados.add(r);
                }
                return exito(reservados);
            }
            case "Pagos/storeFolio": {
                JsonObject f = find("folios", str(req, "folio"));
                if (f == null) {
                    f = new JsonObject();
                    table("folios").add(f);
                }
                f.addProperty("id", str(req, "folio"));
                for (String k : new String[]{"fecha", "hora", "cliente_id", "ruta_id", "poblacion_id", "monto", "monto_letra", "concepto", "firma_usuario", "firma_cliente"}) {
                    f.addProperty(k, str(req, k));
                }
                return exito(f);
            }
            case "Pagos/indexFolio":
                return exito(table("folios"));
            case "Pagos/countFolios": {
                JsonObject total = new JsonObject();
                total.addProperty("total", table("folios").size());
                JsonArray data = new JsonArray();
                data.add(total);
                return exito(data);
            }
            case "Pagos/getFoliosCancelados":
                return StubBackend.ok(table("folios_cancelados"));
            case "Prestamos/getRMDCount":
                return StubBackend.ok(new JsonPrimitive(table("rmds").size()));
            case "Prestamos/prepararRMDS": {
                long siguiente = 1;
                for (JsonObject r : StubBackend.list("rmds")) siguiente = Math.max(siguiente, Long.parseLong(str(r, "id")) + 1);
                for (JsonObject r : StubBackend.list("rmds_reservados")) siguiente = Math.max(siguiente, Long.parseLong(str(r, "rmd_id")) + 1);
                JsonArray reservados = new JsonArray();
                for (int i = 0; i < Integer.parseInt(str(req, "cantidad")); i++) {
                    JsonObject r = new JsonObject();
                    r.addProperty("rmd_id", String.valueOf(siguiente + i));
                    r.addProperty("usuario_id", str(req, "usuario_id"));
                    table("rmds_reservados").add(r);
                    reservados.add(r);
                }
                return StubBackend.ok(reservados);
            }
            case "Prestamos/postRMD": {
                JsonObject r = find("rmds", str(req, "id"));
                if (r == null) {
                    r = new JsonObject();
                    table("rmds").add(r);
                }
                for (String k : new String[]{"id", "prestamo_id", "valor_garantia", "pagara", "fecha", "recibe_mercancia", "firma_cliente", "firma_asesor", "fecha_pago"}) {
                    r.addProperty(k, str(req, k));
                }
                return StubBackend.ok(new JsonPrimitive(str(r, "id")));
            }
            case "Prestamos/postArticulo": {
                JsonObject a = new JsonObject();
                a.addProperty("id", nextId("articulos"));
                for (String k : new String[]{"rmd_id", "articulo", "marca", "color", "detalles_condiciones"}) a.addProperty(k, str(req, k));
                table("articulos").add(a);
                return StubBackend.ok(new JsonPrimitive(str(a, "id")));
            }
            case "Prestamos/postRutasFotos": {
                JsonObject f = new JsonObject();
                f.addProperty("articulo_id", str(req, "articulo_id"));
                f.addProperty("ruta", str(req, "ruta"));
                table("fotos_rmd").add(f);
                return StubBackend.ok(f);
            }
            case "Prestamos/getRutasFotos": {
                JsonArray rutas = new JsonArray();
                for (JsonObject a : StubBackend.where("articulos", a -> str(a, "rmd_id").equals(str(req, "articulo_id")) && str(a, "articulo").equals(str(req, "articulo")))) {
                    for (JsonObject f : StubBackend.where("fotos_rmd", f -> str(f, "articulo_id").equals(str(a, "id")))) rutas.add(f);
                }
                return StubBackend.ok(rutas);
            }
            case "Prestamos/getRMDSParaSinconizar": {
                List<String> excluidos = Arrays.asList(str(req, "excluidos").split(","));
                JsonArray rmds = new JsonArray();
                StubBackend.where("rmds", r -> !excluidos.contains(str(r, "id"))).forEach(rmds::add);
                return StubBackend.ok(rmds);
            }
            case "Prestamos/getArticulosRMDParaSincronizar": {
                JsonArray articulos = new JsonArray();
                StubBackend.where("articulos", a -> str(a, "rmd_id").equals(str(req, "rmd_id"))).forEach(articulos::add);
                return StubBackend.ok(articulos);
            }
            case "Prestamos/getRMDEditados": {
                JsonArray editados = new JsonArray();
                StubBackend.where("rmds", r -> str(r, "editado").equals("1")).forEach(editados::add);
                return StubBackend.ok(editados);
            }
            case "Prestamos/": {
                if (!req.has("rmd_id") || StubBackend.SUBIDOS.get().isEmpty()) return error(400, "Falta la foto");
                String ruta = null;
                for (Map.Entry<String, byte[]> f : StubBackend.SUBIDOS.get().entrySet()) {
                    ruta = "rmds/" + str(req, "rmd_id") + "/" + f.getKey().substring(f.getKey().indexOf('/') + 1);
                    StubBackend.files.put(ruta, f.getValue());
                }
                JsonObject d = new JsonObject();
                d.addProperty("url", StubBackend.url().replace("php/", "resources/") + ruta);
                return StubBackend.ok(d);
            }
            default:
                if (req.has("__files") && (req.has("cliente_id") || req.has("aval_id"))) {
                    boolean cliente = req.has("cliente_id");
                    String tabla = cliente ? "clientes" : "avales";
                    String id = str(req, cliente ? "cliente_id" : "aval_id");
                    JsonObject row = find(tabla, id);
                    if (row == null) return error(404, "No existe el registro " + id);
                    guardarArchivos(tabla, id, str(row, "nombre_completo"));
                    return respuesta(cliente ? "cliente_id" : "aval_id", id, "Archivos guardados");
                }
                return error(400, "Función desconocida: " + clave);
        }
    }

    private static JsonObject exito(JsonElement data) {
        JsonObject r = StubBackend.ok(data);
        r.addProperty("status", "success");
        return r;
    }

    private static JsonObject respuesta(String campoId, String id, String mensaje) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", mensaje);
        r.addProperty(campoId, id);
        return r;
    }

    /** Files whose part name speaks of guarantees go to garantias/, the rest to comprobantes/. */
    private static void guardarArchivos(String tabla, String id, String nombre) {
        for (Map.Entry<String, byte[]> f : StubBackend.SUBIDOS.get().entrySet()) {
            String parte = f.getKey().substring(0, f.getKey().indexOf('/'));
            String archivo = f.getKey().substring(f.getKey().indexOf('/') + 1);
            String carpeta = parte.contains("garantia") ? "garantias" : "comprobantes";
            StubBackend.files.put(carpeta + "/" + tabla + "/" + id + "_" + nombre.toUpperCase() + "/" + archivo, f.getValue());
        }
        StubBackend.SUBIDOS.get().clear();
    }
}
