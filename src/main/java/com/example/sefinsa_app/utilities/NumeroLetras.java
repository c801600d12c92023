package com.example.sefinsa_app.utilities;

/**
 * Writes the whole part of an amount in Spanish words, as receipts print it before "PESOS":
 * "150.00" gives "ciento cincuenta " (upper case when asked). The output ends with a space.
 */
public class NumeroLetras {
    private static final String[] UNIDADES = {"", "un", "dos", "tres", "cuatro", "cinco", "seis", "siete", "ocho", "nueve",
            "diez", "once", "doce", "trece", "catorce", "quince", "dieciséis", "diecisiete", "dieciocho", "diecinueve",
            "veinte", "veintiún", "veintidós", "veintitrés", "veinticuatro", "veinticinco", "veintiséis", "veintisiete",
            "veintiocho", "veintinueve"};
    private static final String[] DECENAS = {"", "", "", "treinta", "cuarenta", "cincuenta", "sesenta", "setenta", "ochenta", "noventa"};
    private static final String[] CENTENAS = {"", "ciento", "doscientos", "trescientos", "cuatrocientos", "quinientos",
            "seiscientos", "setecientos", "ochocientos", "novecientos"};

    /**
     * The five middle parameters are not used; mayusculas gives the words in upper case.
     */
    public String Convertir(String numero, String a, String b, String c, String d, String e, boolean mayusculas) {
        long entero = (long) Math.floor(Utils.convertirDouble(numero));
        String letras = entero == 0 ? "cero" : enLetras(entero);
        letras = letras.trim() + " ";
        return mayusculas ? letras.toUpperCase() : letras;
    }

    private String enLetras(long n) {
        if (n >= 1_000_000) {
            long millones = n / 1_000_000;
            String resto = enLetras(n % 1_000_000);
            return (millones == 1 ? "un millón" : enLetras(millones) + " millones") + (resto.isEmpty() ? "" : " " + resto);
        }
        if (n >= 1000) {
            long miles = n / 1000;
            String resto = enLetras(n % 1000);
            return (miles == 1 ? "mil" : enLetras(miles) + " mil") + (resto.isEmpty() ? "" : " " + resto);
        }
        if (n == 100) {
            return "cien";
        }
        if (n >= 100) {
            String resto = enLetras(n % 100);
            return CENTENAS[(int) (n / 100)] + (resto.isEmpty() ? "" : " " + resto);
        }
        if (n < 30) {
            return UNIDADES[(int) n];
        }
        return DECENAS[(int) (n / 10)] + (n % 10 == 0 ? "" : " y " + UNIDADES[(int) (n % 10)]);
    }
}
