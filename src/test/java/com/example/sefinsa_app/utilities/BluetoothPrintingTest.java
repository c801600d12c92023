package com.example.sefinsa_app.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.example.sefinsa_app.models.Articulo;
import com.example.sefinsa_app.models.Folio;
import com.example.sefinsa_app.models.Pago;
import com.example.sefinsa_app.models.PagosHechos;
import com.example.sefinsa_app.models.RMD;
import com.example.sefinsa_app.models.ReporteGeneral;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The receipts, printed to a stand-in printer: a bonded Bluetooth device named "PRN" (Robolectric's
 * shadows) whose socket output is read by a thread, as the printer would read it.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrintingTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ByteArrayOutputStream impreso = new ByteArrayOutputStream();
    private BluetoothDevice impresora;

    @Before
    public void emparejarImpresora() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        impresora = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(impresora).setName("PRN");
        shadowOf(impresora).setConnected(true);
        shadowOf(adapter).setBondedDevices(Set.of(impresora));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Connects BluetoothUtils to the printer as the app does, and starts reading what it gets. */
    private void conectarBluetoothUtils() {
        BluetoothUtils.context = app;
        BluetoothUtils.mBTAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothUtils.mConnectedThread = null;
        BluetoothUtils.listPairedDevices("PRN");
        BluetoothUtils.initThread();
        long fin = System.currentTimeMillis() + 10000;
        while (!"Conectado a PRN".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        leer(((ShadowBluetoothSocket) Shadow.extract(BluetoothUtils.mBTSocket)).getOutputStreamSink());
    }

    private void leer(InputStream sink) {
        Thread lector = new Thread(() -> {
            byte[] b = new byte[4096];
            try {
                for (int n; (n = sink.read(b)) > 0; ) {
                    synchronized (impreso) {
                        impreso.write(b, 0, n);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        lector.setDaemon(true);
        lector.start();
    }

    private String recibo(String ultimo) {
        long fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fin) {
            synchronized (impreso) {
                String texto = new String(impreso.toByteArray(), StandardCharsets.UTF_8);
                if (texto.contains(ultimo)) return texto;
            }
            Thread.yield();
        }
        throw new AssertionError("the printer got: " + new String(impreso.toByteArray(), StandardCharsets.UTF_8));
    }

    private static Pago pago() {
        return new Gson().fromJson("{nombre_ruta: 'Ruta Norte', nombre_poblacion: 'San Pedro', nombre_completo: 'Ana López', balance: '3900.00'}", Pago.class);
    }

    private static String firma() {
        Bitmap bmp = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLACK);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
    }

    @Test
    public void paymentReceiptCarriesTheAmountInWordsAndTheTimeInSeconds() {
        conectarBluetoothUtils();
        assertEquals("Conectado a PRN", ShadowToast.getTextOfLatestToast());
        String letras = new NumeroLetras().Convertir("1260.00", "", "", "", "", "", true);
        BluetoothUtils.printText(pago(), "5003", "1260.00", "0.0", "Semana 5", "2024-06-03", letras);
        String texto = recibo("Concepto: Semana 5");

        assertTrue(texto, texto.contains("Folio: 5003\n"));
        assertTrue(texto, texto.contains("Recibi de: Ana López\n"));
        assertTrue(texto, texto.contains("Cantidad: $1260.00\n(MIL DOSCIENTOS SESENTA PESOS 00/100 MN)\n"));
        assertTrue(texto, texto.contains("Debe: $2640.0\n"));
        Matcher hora = Pattern.compile("Impresión: (\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2})\n").matcher(texto);
        assertTrue(texto, hora.find());
        String ahora = new SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.getDefault()).format(new Date());
        assertTrue(hora.group(1), hora.group(1).startsWith(ahora));
    }

    @Test
    public void folioReprintCarriesTheFolioAndBothSignatures() throws Exception {
        conectarBluetoothUtils();
        Bitmap firma = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        Folio folio = new Folio("5001", "2024-03-10", "10:15:00", "1", "1", "1", "260.00", "DOSCIENTOS SESENTA PESOS", "Semana 3 según acuerdo", "", "");
        BluetoothUtils.printReimpresion(folio, "Ruta Norte", "San Pedro", "Ana López", firma, firma);
        String texto = recibo("--------------------------\n\n");
        assertTrue(texto, texto.contains("Folio: 5001\nFecha: 2024-03-10\nRuta: Ruta Norte\n"));
        assertTrue(texto, texto.contains("Recibi de:\nAna Lopez\nCantidad: $260.00\nDOSCIENTOS SESENTA PESOS"));
        assertTrue(texto, texto.contains("Concepto: \nSemana 3 segun acuerdo"));
        assertTrue(texto, texto.contains("Firma del administrador: \n\u001Ba\u0001\u001Dv0"));
    }

    @Test
    public void rmdReceiptWrapsArticlesAt32Columns() throws Exception {
        conectarBluetoothUtils();
        ArrayList<Articulo> articulos = new ArrayList<>(List.of(
                new Articulo("televisor pantalla plana marca grande de color negro", "Sony", "Negro", "Funciona bien")));
        RMD rmd = new RMD("31", "101", "Ana López", "Ruta Norte", "San Pedro", "2024-06-03", articulos,
                "2500", "800", "2024-06-04", firma(), firma(), "José Pérez", "5552000001");
        BluetoothUtils.imprimirRMD(rmd);
        String texto = recibo("Firma del asesor:\n");
        assertTrue(texto, texto.contains("Folio: 31\n"));
        assertTrue(texto, texto.contains("Nombre: Ana Lopez\n"));
        assertTrue(texto, texto.contains("Recibe mercancia:\nJose Perez\n"));
        assertTrue(texto, texto.contains("Valor garantia: $2500\nPagara: $800\nFecha: 2024-06-04\n"));
        String nombre = texto.substring(texto.indexOf("Nombre: televisor"), texto.indexOf("\nMarca: Sony"));
        for (String linea : nombre.split("\n")) {
            assertTrue("'" + linea + "'", linea.length() <= 32);
        }
    }

    @Test
    public void dailyReportsTotalAndGroupByTown() {
        conectarBluetoothUtils();
        app.getSharedPreferences("sesion", 0).edit().putString("nombre", "Cobrador de Prueba").commit();
        ReporteGeneral a = new ReporteGeneral();
        a.setNombre_poblacion("San Pedro");
        a.setNombre_completo("Ana López");
        a.setPago("260.00");
        a.setFolio("5001");
        a.setConcepto("Semana 3");
        BluetoothUtils.printReporteGeneral(new ArrayList<>(List.of(a)), "2024-03-10");
        String texto = recibo("Semana 3\n\n");
        assertTrue(texto, texto.contains("REPORTE GENERAL 2024-03-10\n\nCobrador de Prueba\n\nTOTAL: $260.0\n\nSan Pedro\nAna López: $260.00 5001 Semana 3"));

        BluetoothPrint.printer_id = "PRN";
        BluetoothPrint bp = new BluetoothPrint(app, app.getResources());
        bp.findBT();
        impreso.reset();
        try {
            bp.openBT();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        leer(((ShadowBluetoothSocket) Shadow.extract(bp.mmSocket)).getOutputStreamSink());
        bp.printReporteGeneral(new Gson().fromJson("[{poblacion: 'San Pedro', cliente: 'Ana López', folio: '5001', concepto: 'Semana 3', cobro: '260.00'},"
                + "{poblacion: 'San Pedro', cliente: 'Beatriz Ruiz', folio: '5004', concepto: 'Semana 4', cobro: '100.50'}]",
                new TypeToken<ArrayList<PagosHechos>>() { }.getType()), "2024-03-10");
        String bpTexto = recibo("Semana 4\n\n");
        assertTrue(bpTexto, bpTexto.contains("TOTAL: $360.5\n\nSan Pedro\nAna López: $260.00 5001 Semana 3\n\nBeatriz Ruiz: $100.50 5004 Semana 4"));
    }

    @Test
    public void aPrinterThatIsNotPairedIsNeitherChosenNorTakenForOpen() {
        BluetoothUtils.context = app;
        BluetoothUtils.mBTAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothUtils.listPairedDevices("OTRA");
        BluetoothUtils.initThread();
        long fin = System.currentTimeMillis() + 10000;
        while (!"ERROR SOCKET".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("ERROR SOCKET", ShadowToast.getTextOfLatestToast());

        BluetoothPrint.printer_id = "OTRA";
        BluetoothPrint bp = new BluetoothPrint(app, app.getResources());
        bp.findBT();
        try {
            bp.openBT();
            throw new AssertionError("openBT did not report the missing printer");
        } catch (IOException esperado) {
            assertFalse(bp.isConnected());
        }
    }

    @Test
    public void withBluetoothOffThePrinterAsksToTurnItOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        new BluetoothPrint(app, app.getResources()).findBT();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).getNextStartedActivity().getAction());
    }
}
