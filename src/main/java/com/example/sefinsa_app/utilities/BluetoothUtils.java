/*
 * Finds a bonded Bluetooth printer by name, opens a serial RFCOMM socket to it on a background
 * thread, and sends receipts, reports and signature images to it as bytes. The state is shared
 * through static fields. Callers set context, then call listPairedDevices(id) to choose mmDevice,
 * then initThread() to build mHandler and connect; on success mConnectedThread is created and
 * every print method writes through it. Text tickets are built as strings and written in one call.
 * Images go through scaleAndConvertToBW and Utils.decodeBitmap and are sent after a center-align
 * command. closeThread cancels the writer thread when printing is done.
 */
package com.example.sefinsa_app.utilities;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.example.sefinsa_app.models.Articulo;
import com.example.sefinsa_app.models.Folio;
import com.example.sefinsa_app.models.Pago;
import com.example.sefinsa_app.models.Prestamo;
import com.example.sefinsa_app.models.RMD;
import com.example.sefinsa_app.models.ReporteGeneral;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The lint warning is silenced because a Context is kept in the static field context, which holds
 * whatever a caller assigned until it is replaced.
 */
@SuppressLint("StaticFieldLeak")
public class BluetoothUtils {

//    Bluetooth instancia
    public static BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Filled only by the discovery receiver with "name\naddress" entries, so it must be assigned
     * before that receiver gets a result.
     */
    public static ArrayAdapter<String> mBTArrayAdapter;

    /**
     * Set by listPairedDevices and read by initThread, isConnected, the connection toasts and the
     * not-connected branches of the print methods; if no name matched, it is null.
     */
    public static BluetoothDevice mmDevice = null;

    // Our main handler that will receive callback notifications
    public static Handler mHandler;

    /**
     * Assigned on the connect thread and closed there when connect() fails; ConnectedThread
     * receives it on success.
     */
    public static BluetoothSocket mBTSocket = null; // bi-directional client-to-client data path

    // SPP UUID service - this should work for most devices

    private static final UUID BT_MODULE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Refreshed on each listPairedDevices call, whether or not Bluetooth is on.
     */
    public static Set<BluetoothDevice> mPairedDevices;

    // #defines for identifying shared types between calling functions
    private final static int MESSAGE_READ = 2; // used in bluetooth handler to identify message update
    /**
     * For this code, arg1 == 1 means connected and any other value means the connection failed;
     * the handler shows a toast either way.
     */
    public static final int CONNECTING_STATUS = 3; // used in bluetooth handler to identify message status

    public static BroadcastReceiver BTReceiver;
    public static ConnectedThread mConnectedThread;
    public static Context context;
    public static SharedPreferences sesion;
    /**
     * Integer arithmetic gives 384 * 3 = 1152, and 1152 / 2 = 576 pixels.
     */
    private static final int MAX_WIDTH = 384 * 3/2; // Ancho máximo permitido para el BMP
    private static final int MAX_HEIGHT = 300; // Alto máximo permitido para el BMP

    /**
     * Looks up createInsecureRfcommSocketToServiceRecord by reflection. If the lookup or the call
     * throws, it logs the error and falls back to the secure createRfcommSocketToServiceRecord
     * with the same SPP UUID. With a null device, getClass fails inside the try and the fallback
     * then throws as well, which initThread catches as a RuntimeException.
     */
    public static BluetoothSocket createBluetoothSocket(BluetoothDevice device) throws IOException {
        try {
            Method m = device.getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class);
            return (BluetoothSocket) m.invoke(device, BT_MODULE_UUID);
        } catch (Exception e) {
            Log.e("createBluetoothSocket", "Could not create Insecure RFComm Connection", e);
        }
        return device.createRfcommSocketToServiceRecord(BT_MODULE_UUID);
    }

    /**
     * With Bluetooth on, mmDevice becomes the first bonded device whose name equals id, or null
     * when none does. With Bluetooth off it keeps its previous value.
     */
    public static void listPairedDevices(String id){
            mPairedDevices = mBTAdapter.getBondedDevices();
            if (mBTAdapter.isEnabled()) {
                // put it's one to the adapter
                mmDevice = null;
                for (BluetoothDevice device : mPairedDevices) {
                    // Logs the first element of the bonded set on every pass, not the device being
                    // tested. With an empty set the loop body never runs, so toArray()[0] is not
                    // reached.
                    Log.d("FadeMove","listPairedDevices: " + mPairedDevices.toArray()[0]);
                    Log.d("FadeMove","listPairedDevices: " + id);
                    {
                        // The name match is exact and case-sensitive, and break keeps the first
                        // match.
                        if (device.getName().equals(id)) {
                            mmDevice = device;
                            break;
                        }
                    }
                }
                // This toast appears whether or not a device matched.
                Toast.makeText(context, "Emparejando dispositivo", Toast.LENGTH_SHORT).show();}
            else
                Toast.makeText(context, "Bluetooth apagado", Toast.LENGTH_SHORT).show();
            Log.d("DEVICE", mmDevice != null ? mmDevice.getName() : "sin dispositivo");
        }

    public static void initThread() {
        // A new handler replaces any earlier one each time initThread runs; the ConnectedThread
        // built below receives this one.
        mHandler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("HandlerLeak")
            public void handleMessage(Message msg) {
                if (msg.what == MESSAGE_READ) {
                    String readMessage = new String((byte[]) msg.obj, StandardCharsets.UTF_8);
                    Log.d("readBuffer", readMessage);
                }
                // The toast text uses mmDevice's name; the name sent as msg.obj on success is not
                // read here.
                if (msg.what == CONNECTING_STATUS) {
                    if (msg.arg1 == 1) {
                        Log.d("BT STATUS","Connect");
                        Toast.makeText(context, "Conectado a " + mmDevice.getName(), Toast.LENGTH_SHORT).show();
                    }else {
                        Log.d("BT STATUS","Fail");
                        Toast.makeText(context, "No se pudo conectar a " + mmDevice.getName(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // Runs on its own thread because connect() blocks until the link is up or fails.
        new Thread() {
            public void run() {
                // fail gates the three stages (create, connect, start writer), so after the first
                // failure the later stages are skipped.
                boolean fail = false;

                // Toasts are posted to the main thread; this thread has no Looper. With no device
                // (none matched) the socket cannot be made either.
                try {
                    mBTSocket = createBluetoothSocket(mmDevice);
                } catch (IOException | RuntimeException e) {
                    fail = true;
                    mHandler.post(() -> Toast.makeText(context, "ERROR SOCKET", Toast.LENGTH_SHORT).show());
                }
                if (!fail) try {
                    mBTSocket.connect();
                } catch (IOException e) {
                    fail = true;
                    // The socket is closed before the failure is reported; the handler then shows
                    // the "No se pudo conectar" toast for arg1 -1.
                    try {
                        mBTSocket.close();
                        mHandler.obtainMessage(CONNECTING_STATUS,-1,-1).sendToTarget();
                    } catch (IOException e1) {
                        mHandler.post(() -> Toast.makeText(context, "ERROR CHECK THREAD", Toast.LENGTH_SHORT).show());                    }
                }
                if (!fail) {
                    // The print methods write only through this thread's write() and mmOutStream,
                    // so they work only after this line has run.
                    mConnectedThread = new ConnectedThread(mBTSocket,mHandler,context);
                    mConnectedThread.start();
                    // arg1 1 makes the handler show the "Conectado a" toast.
                    mHandler.obtainMessage(CONNECTING_STATUS, 1, -1, mmDevice.getName()).sendToTarget(); // Envía el nombre del dispositivo Bluetooth conectado
                }
            }
        }.start();
    }

    /**
     * Only the writer thread is cancelled; mConnectedThread and mBTSocket keep their references.
     */
    public static void closeThread(){
        if(mConnectedThread != null){
            mConnectedThread.cancel();
        }
    }

    /**
     * Calls BluetoothDevice.isConnected by reflection. Any failure, including a null mmDevice, is
     * rethrown as IllegalStateException. printText(Prestamo) and printReporteGeneral catch it,
     * while both printReimpresion overloads and imprimirRMD let it reach their callers.
     */
    public static boolean isConnected() {
        try {
            Method m = mmDevice.getClass().getMethod("isConnected", (Class[]) null);
            return (boolean) m.invoke(mmDevice, (Object[]) null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The toast is shown without checking the boolean that disable() returns.
     */
    public static void bluetoothOff(){
        mBTAdapter.disable();
        Toast.makeText(context, "Se apago Bluetooth",Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes a drawable resource id at its own size, with no scaling or black-and-white step, and
     * writes center-align plus the Utils.decodeBitmap bytes straight to the output stream. Any
     * exception, such as a missing connection, is logged and not thrown.
     */
    public static void printPhoto(int img) {
        try {
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), img);
            if(bmp!=null){
                byte[] command = Utils.decodeBitmap(bmp);
                Log.d("command", "printPhoto: "+ Arrays.toString(command));
                mConnectedThread.mmOutStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                mConnectedThread.mmOutStream.write(command);
            }else{
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EXE", e.toString());
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Writes without a connection check; exceptions are printed and swallowed.
     */
    public static void printText(Pago pago, String folio, String recibido, String pago_multa, String concepto, String fecha, String recibido_con_letra) {
        try {
            // The printed time is the moment of printing, not a payment date.
            String fechaConvert = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", java.util.Locale.getDefault()).format(new Date());
            String text = "--------------------------\n";
            text += "Folio: " + folio + '\n';
            text += "Impresión: " + fechaConvert + '\n';
            text += "Ruta: " + pago.getNombre_ruta() + '\n';
            text += "Poblacion: " + pago.getNombre_poblacion() + '\n';
            text += "Recibi de: " + pago.getNombre_completo() + '\n';
            text += "Cantidad: $" + recibido + '\n';
            text += "(" + recibido_con_letra + "PESOS 00/100 MN)\n";
            // The balance owed is the balance minus the amount received, both converted by
            // Utils.convertirDouble: a balance of "1500" and a received amount of "300" give the
            // difference 1200.
            text += "Debe: $" + (Utils.convertirDouble(pago.getBalance()) - Utils.convertirDouble(recibido) )+ '\n';
            // The fine line is skipped only for the exact text "0.0"; "0" or "0.00" still print
            // it.
            if(!"0.0".equals(pago_multa)) {
                text += "Multa: $" + pago_multa + '\n';
            }
            text += "Concepto: " + concepto + '\n';
            text += "--------------------------\n";
            mConnectedThread.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as the Pago ticket but with no balance line and no label on the time line. It is
     * guarded by isConnected, and the failure branch shows a toast naming mmDevice.
     */
    public static void printText(Prestamo pago, String folio, String recibido, String pago_multa, String concepto, String fecha, String recibido_con_letra) {
        try {
            if (isConnected()) {
                String fechaConvert = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", java.util.Locale.getDefault()).format(new Date());
                String text = "--------------------------\n";
                text += "Folio: " + folio + '\n';
                text += fechaConvert + '\n';
                text += "Ruta: " + pago.getNombre_ruta() + '\n';
                text += "Poblacion: " + pago.getNombre_poblacion() + '\n';
                text += "Recibi de: " + pago.getNombre_completo() + '\n';
                text += "Cantidad: $" + recibido + '\n';
                text += "(" + recibido_con_letra + "PESOS 00/100 MN)\n";
                if (!"0.0".equals(pago_multa)) {
                    text += "Multa: $" + pago_multa + '\n';
                }
                text += "Concepto: " + concepto + '\n';
                text += "--------------------------\n";
                mConnectedThread.write(text);
            } else {
                Toast.makeText(context, "No se pudo conectar a " + mmDevice.getName(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each argument becomes one line, in the order title, time, route, population, colocadora,
     * name, aval, payment, atraso, recargos, total, aviso, employee, aviso2. This differs from the
     * parameter order. There is no connection check.
     */
    public static void printText(String titulo_ticket, String ruta_ticket, String Poblacion_ticket, String Nombre_ticket, String Atraso_ticket, String pago_ticket, String aviso, String aviso2, String empleado_ticket, String colocadora_ticket, String aval_ticket, String recargos_ticket, String monto_tot_ticket) {
        try {
            String fechaConvert = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", java.util.Locale.getDefault()).format(new Date());
            String text = "--------------------------\n";
            text += titulo_ticket+'\n';
            text += fechaConvert+'\n';
            text += ruta_ticket+'\n';
            text += Poblacion_ticket+'\n';
            text += colocadora_ticket+'\n';
            text += Nombre_ticket+'\n';
            text += aval_ticket+'\n';
            text += pago_ticket+'\n';
            text += Atraso_ticket+'\n';
            text += recargos_ticket+'\n';
            text += monto_tot_ticket+'\n';
            text += aviso+'\n';
            text += empleado_ticket+'\n';
            text += aviso2+'\n';
            text += "--------------------------\n";
            mConnectedThread.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("Range")
    public static void printReimpresion(ReporteGeneral rg) throws ParseException {
        // The connection check comes first, so a date that fails to parse is only reached, and its
        // ParseException thrown, when connected.
        if (isConnected()) {

            // The stored date must be in the form yyyy-MM-dd; it is reprinted as dd/MM/yyyy.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = inputFormat.parse(rg.getFecha_pago_realizada());
            String fechaConvert = outputFormat.format(date);
            NumeroLetras numeroLetras = new NumeroLetras();
            // The amount in words comes from NumeroLetras using the payment text; " PESOS 00/100
            // MN" is appended after it.
            String recibido_con_letra = numeroLetras.Convertir(rg.getPago(),"","","","","",true);
            String text = "--------------------------\n";
                text += "Folio: " + (rg.getFolio() == null ? "" : rg.getFolio()) + '\n';
                text += "Reimpresion: " + fechaConvert + '\n';
                text += "Ruta: " + rg.getNombre_ruta() + '\n';
                text += "Poblacion: " + rg.getNombre_poblacion() + '\n';
                text += "Recibi de: " + rg.getNombre_completo() + '\n';
                text += "Cantidad: $" + rg.getPago() + '\n';
                text += "(" + recibido_con_letra + "PESOS 00/100 MN)\n";
                // Unlike printText, the fine is hidden here only for the exact text "0.00".
                if (!"0.00".equals(rg.getPago_multa())) {
                    text += "Multa: $" + rg.getPago_multa() + '\n';
                }
                text += "Concepto: " + (rg.getConcepto() == null ?  "" : rg.getConcepto()) + '\n';
                text += "--------------------------\n";
                mConnectedThread.write(text);
                Log.d("REIMRPRESION", text);

        }else{
            Toast.makeText(context, "No se pudo conectar a " + mmDevice.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void printReimpresion(Folio folio, String ruta, String poblacion, String cliente, Bitmap fa, Bitmap fc) throws ParseException, IOException {
        // Replaces accented vowels, ñ and ü with plain ASCII letters; other non-ASCII characters
        // pass through unchanged. This happens before the connection check.
        cliente = cliente.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("ñ", "n").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace("ü", "u").replace("Ü", "U");
        String concepto = folio.getConcepto().replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("ñ", "n").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace("ü", "u").replace("Ü", "U");
        if (isConnected()) {
            String text = "--------------------------\n";
            text += "PRESTAMO GRUSEF S.A. de C.V.\n";
            text += "Folio: " + folio.getId() + "\n";
            text += "Fecha: " + folio.getFecha() + "\n";
            text += "Ruta: " + ruta + "\n";
            text += "Poblacion: \n" + poblacion + "\n";
            text += "Recibi de:\n" +cliente + "\n";
            text += "Cantidad: $" +folio.getMonto() + "\n";
            // The amount in words is printed with no label or newline; the "\n" that starts the
            // next line ends it.
            text += folio.getMonto_letra();
            text += "\nConcepto: \n";
            text += concepto;

            // Text and signatures are separate writes; each signature label is written just before
            // printBitmap sends that image.
            mConnectedThread.write(text);
            mConnectedThread.write("\nFirma del administrador: \n");
            Log.d("firmas", fa.toString());
            printBitmap(fa);


            mConnectedThread.write("Firma de la colocadora: \n");
            Log.d("firmas", fc.toString());
            printBitmap(fc);

            mConnectedThread.write("--------------------------\n\n");


        }else{
            Toast.makeText(context, "No se pudo conectar a " + mmDevice.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a guarantee-handover ticket. When isConnected returns false nothing is printed and,
     * unlike the other print methods, no toast is shown.
     */
    public static void imprimirRMD(RMD rmd) throws ParseException, IOException {

        String folio = rmd.getId();
        String noCuenta = rmd.getNumeroCuenta();
        String nombre = rmd.getNombre();
        String telefono = rmd.getTelefono();
        String ruta = rmd.getRuta();
        String poblacion = rmd.getPoblacion();
        String fecha = rmd.getFecha();
        ArrayList<Articulo> articulos = rmd.getArticulos();
        String valorGarantia = rmd.getValorGarantia();
        String pagara = rmd.getPagara();
        String fechaIns = rmd.getFechaIns();
        String recibeMercancia = rmd.getRecibeMercancia();
        String firmaCliente = rmd.getFirmaCliente();
        String firmaAsesor = rmd.getFirmaAsesor();

        // Accents are stripped before wrapping so that the 32-column count applies to plain ASCII
        // text.
        nombre = nombre.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("ñ", "n").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace("ü", "u").replace("Ü", "U");
        recibeMercancia = recibeMercancia.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("ñ", "n").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace("ü", "u").replace("Ü", "U");
        if (isConnected()) {
            StringBuilder text = new StringBuilder("--------------------------\n");
            text.append("PRESTAMO GRUSEF S.A. de C.V.\n");
            text.append("Folio: ").append(folio).append("\n");
            text.append("Fecha: ").append(fecha).append("\n");
            text.append("No. Cuenta: ").append(noCuenta).append("\n");
            text.append("Nombre: ").append(nombre).append("\n");
            text.append("Telefono: ").append(telefono).append("\n");
            text.append("Ruta: ").append(ruta).append("\n");
            text.append("Poblacion:\n").append(poblacion).append("\n\n");
            text.append("Debido a que de inmediano no me\n");
            text.append("puedo poner al corriente en los\n");
            text.append("pagos que me obligue a hacer en\n");
            text.append("mi cuenta conforme al contrato\n");
            text.append("firmado que celebre con ustedes,\n");
            text.append("hago entrega de las siguientes\n");
            text.append("garantias:\n\n");

            // Articles are numbered from 1 in list order; an empty list prints the header and
            // totals with no article blocks.
            int i = 1;
            for (Articulo articulo : articulos) {
                String nombreArticulo = articulo.getArticulo();
                String marca = articulo.getMarca();
                String color = articulo.getColor();
                String condiciones = articulo.getDetalleCondiciones();

                nombreArticulo = nombreArticulo.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("ñ", "n").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace("ü", "u").replace("Ü", "U");
                marca = marca.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("ñ", "n").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace("ü", "u").replace("Ü", "U");
                color = color.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("ñ", "n").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace("ü", "u").replace("Ü", "U");
                condiciones = condiciones.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace("ñ", "n").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace("ü", "u").replace("Ü", "U");

                nombreArticulo = configurar32Caracteres(nombreArticulo, "Nombre");
                marca = configurar32Caracteres(marca, "Marca");
                color = configurar32Caracteres(color, "Color");
                // Conditions use the empty label, so wrapping counts from 0, since this text is
                // printed on its own line after "Condiciones:".
                condiciones = configurar32Caracteres(condiciones, "");

                text.append("Articulo ").append(i).append("\n");
                text.append("Nombre: ").append(nombreArticulo).append("\n");
                text.append("Marca: ").append(marca).append("\n");
                text.append("Color: ").append(color).append("\n");
                text.append("Condiciones:\n").append(condiciones).append("\n\n");
                i++;
            }
            text.append("Valor garantia: $").append(valorGarantia).append("\n");
            text.append("Pagara: $").append(pagara).append("\n");
            text.append("Fecha: ").append(fechaIns).append("\n");
            text.append("Recibe mercancia:\n").append(recibeMercancia).append("\n\n");

            text.append("Y LIQUIDARA EL ADEUDO EN LAS\n");
            text.append("PROXIMAS 24 HORAS. DE INCUMPLIR\n");
            text.append("CON DICHO ACUERDO ACEPTO QUE MIS\n");
            text.append("GARANTIAS SEAN VENDIDAS PARA\n");
            text.append("CUBRIR EL IMPORTE MENCIONADO EN\n");
            text.append("EL VALOR DE GARANTIA.\n\n");

            // The whole text block goes out in a single write before either signature is decoded.
            mConnectedThread.write(text.toString());

            // An invalid Base64 string throws IllegalArgumentException out of this method, after
            // the text has been sent. Data that does not decode as an image yields null, which
            // printBitmap logs and skips.
            Bitmap bmFirmaCliente = base64ToBitmap(firmaCliente);
            Bitmap bmFirmaAsesor = base64ToBitmap(firmaAsesor);
            mConnectedThread.write("Firma del cliente:\n");
            BluetoothUtils.printBitmap(bmFirmaCliente);
            mConnectedThread.write("Firma del asesor:\n");
            BluetoothUtils.printBitmap(bmFirmaAsesor);
            mConnectedThread.write("--------------------------\n\n");
        }
    }
    //CONFIGURAR A MAXIMO 32 CARACTERES POR LINEA
    private static String configurar32Caracteres(String texto,String x) {
        // Wraps text to 32 columns. x names the label printed before the text on the first line,
        // so the count starts at that label's width: "Nombre: " is 8, "Marca: " and "Color: " are
        // 7, and anything else starts at 0. Each word counts its length plus one space. Once the
        // count passes 32, a newline goes before that word and the count restarts with it. Example
        // with "Nombre": "televisor" takes 8 to 18, "pantalla" to 27, "plana" to 33, so "plana"
        // starts line two. A word longer than 32 is never split, and an empty string comes back
        // empty.
        String[] palabras = texto.split(" ");
        StringBuilder resultado = new StringBuilder();
        int countLinea = 0;

        if(Objects.equals(x, "Nombre")){countLinea = 8;}
        if(Objects.equals(x, "Marca")){countLinea = 7;}
        if(Objects.equals(x, "Color")){countLinea = 7;}

        for (String palabra : palabras) {
            countLinea += palabra.length() + 1;
            Log.d("32chars", countLinea + " " + palabra);

            // The test runs after the word is added, so the word that crosses 32 is the one moved
            // to the next line.
            if (countLinea > 32) {
                resultado.append("\n");
                countLinea = palabra.length() + 1;
            }
            resultado.append(palabra).append(" ");
        }

        // trim drops the trailing space and also the leading newline that appears when the first
        // word alone passes 32. Repeated spaces split into empty words that still count 1 each.
        return resultado.toString().trim();
    }


    private static Bitmap base64ToBitmap(String base64) {
        // Base64.DEFAULT accepts the standard alphabet and ignores line breaks in the input.
        byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    // Método para escalar y convertir a blanco y negro
    public static Bitmap scaleAndConvertToBW(Bitmap original) {
        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();

        // Tamaño objetivo
        int targetWidth = Math.min(originalWidth, MAX_WIDTH);
        // These caps are only starting values; the branch below replaces one side based on the
        // aspect ratio.
        int targetHeight = Math.min(originalHeight, MAX_HEIGHT);

        // Ajustar proporciones
        float aspectRatio = (float) originalWidth / originalHeight;
        // One side is held to its cap; the other follows the aspect ratio. For landscape images
        // the width decides unless the height would then pass MAX_HEIGHT: 1000x500 becomes 576x288,
        // and 1000x800 becomes 375x300. Portrait and square images are led by height: 200x400
        // becomes 150x300, and 1000x1000 becomes 300x300. Images under both caps keep their size.
        if (originalWidth > originalHeight) {
            // The cast truncates: 576 / 2.0 = 288, and 300 * 1.25 = 375.
            targetHeight = (int) (targetWidth / aspectRatio);
            if (targetHeight > MAX_HEIGHT) {
                targetHeight = MAX_HEIGHT;
                targetWidth = (int) (targetHeight * aspectRatio);
            }
        } else {
            // Here the aspect ratio is at most 1 and the height is at most 300, so the width can
            // never reach MAX_WIDTH.
            targetWidth = (int) (targetHeight * aspectRatio);
        }

        // Escalar bitmap original
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(original, targetWidth, targetHeight, true);

        // Convertir a blanco y negro
        return convertToBlackWhite(scaledBitmap);
    }

    // Método para convertir un bitmap a blanco y negro
    public static Bitmap convertToBlackWhite(Bitmap original) {
        // Produces a new ARGB_8888 bitmap of the same size in which each pixel is pure black or
        // pure white.
        int width = original.getWidth();
        int height = original.getHeight();

        Bitmap bwBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Reads one pixel at a time, so the cost grows with width times height, at most
                // 576 x 300 when called from scaleAndConvertToBW.
                int pixel = original.getPixel(x, y);

                // Calcular el promedio de color
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                // Alpha is ignored. A fully transparent pixel with zero colour bits averages 0 and
                // turns black; grey (130, 130, 130) averages 130 and turns white.
                int average = (red + green + blue) / 3;

                // Establecer el nuevo color en blanco o negro
                int bwColor = (average < 128) ? Color.BLACK : Color.WHITE;

                bwBitmap.setPixel(x, y, bwColor);
            }
        }

        return bwBitmap;
    }

    // Método para imprimir un bitmap ajustado y convertido
    public static void printBitmap(Bitmap bmp) {
        if (bmp != null) {
            Log.d("height", "printBitmap: " + bmp.getHeight());
            Log.d("width", "printBitmap: " + bmp.getWidth());
        }

        try {
            if (bmp != null) {
                // Escalar y convertir a blanco y negro
                Bitmap processedBitmap = scaleAndConvertToBW(bmp);

                // Decodificar el bitmap para la impresión
                byte[] command = Utils.decodeBitmap(processedBitmap);
                // Returning here means the center-align command is not sent either.
                if (command == null) {
                    Log.e("PrintTools", "decodeBitmap returned null. Bitmap might be too large or incompatible.");
                    return;
                }

                // Enviar datos a la impresora
                mConnectedThread.mmOutStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                mConnectedThread.mmOutStream.write(command);
            } else {
                Log.e("PrintTools", "Bitmap is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "Error printing bitmap: " + e.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    public static void printReporteGeneral(ArrayList<ReporteGeneral> reporteGeneral, String fecha) {
        try {
            // The header name is read from the "sesion" preferences under "nombre"; it is empty
            // when that key is not set.
            sesion = context.getSharedPreferences("sesion", Context.MODE_PRIVATE);
            if (isConnected()) {
                String text = "\n";
                text += "REPORTE GENERAL " + fecha + "\n\n";
                text += sesion.getString("nombre","")+"\n\n";
                double total = 0;
                for (ReporteGeneral reporteGeneral_ : reporteGeneral) {
                    // Every payment text is converted and summed: "100" and "250.5" give 350.5.
                    total += Utils.convertirDouble(reporteGeneral_.getPago());
                }
                text += "TOTAL: $" + total + "\n\n";
                // The report is grouped by population name. With no map factory the order of
                // populations is not guaranteed, while rows inside a group keep list order. A null
                // population name makes groupingBy throw, which the catch below swallows.
                Map<String, List<ReporteGeneral>> reporteGeneralGroup = reporteGeneral.stream()
                        .collect(Collectors.groupingBy(w -> w.getNombre_poblacion()));
                for (Map.Entry<String, List<ReporteGeneral>> entry : reporteGeneralGroup.entrySet()) {
                    String key = entry.getKey();
                    List<ReporteGeneral> value = entry.getValue();
                    text += key + "\n";
                    for (int i = 0; i < value.size(); i++) {
                        text += value.get(i).getNombre_completo() + ": $" + value.get(i).getPago() + " ";
                        // A null folio or concepto prints as an empty string; each row ends with a
                        // blank line.
                        text += (value.get(i).getFolio() == null ? "" : value.get(i).getFolio()) + " " + (value.get(i).getConcepto() == null ?  "" : value.get(i).getConcepto()) + "\n\n";
                    }
                }
                Log.d("REPORTE", text);
                mConnectedThread.write(text);
            } else {
                Toast.makeText(context, "No se pudo conectar a " + mmDevice.getName(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only creates the receiver and stores it in BTReceiver; it does nothing until a caller
     * registers it for BluetoothDevice.ACTION_FOUND.
     */
    public static void broadcastReceiver(){
        // Create a BroadcastReceiver for ACTION_FOUND
        BTReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // When discovery finds a device
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // Get the BluetoothDevice object from the Intent
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Add the name and address to an array adapter to show in a ListView
                    mBTArrayAdapter.add(device.getName() + "\n" + device.getAddress());
                    // Refreshes any list view bound to the adapter after each device that
                    // discovery finds.
                    mBTArrayAdapter.notifyDataSetChanged();
                }
            }
        };
    }
}
