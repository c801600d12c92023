package backend;

import com.google.gson.JsonObject;

/**
 * The stand-in's answers for the uploads, folios and RMD calls (see StubBackend).
 */
class Extra {
    static JsonObject answer(String clave, JsonObject req) {
        switch (clave) {
            default:
                return StubBackend.error(400, "Función desconocida: " + clave);
        }
    }
}
