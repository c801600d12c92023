/*
 * Connects to a paired Bluetooth printer whose name matches printer_id and sends it plain-text
 * receipts, reports and images as raw bytes over an RFCOMM socket. Although it extends
 * AppCompatActivity, it is built with new and works through the Context and Resources passed in.
 * The expected order is findBT to pick the device, openBT to connect and start the reader thread,
 * any print method to write to mmOutputStream, then closeBT. Each print method catches and logs
 * its own exceptions, so a write before a successful openBT only logs the error.
 */
package com.example.sefinsa_app.utilities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.example.sefinsa_app.models.Pago;
import com.example.sefinsa_app.models.PagosHechos;
import com.example.sefinsa_app.models.Prestamo;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class BluetoothPrint extends AppCompatActivity {
    /**
     * Used for toasts, permission checks and launching the enable-Bluetooth request.
     */
    private final Context ctx;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    /**
     * Set by openBT; every print method writes here, so it stays null until a connection succeeds.
     */
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    Thread workerThread;
    /**
     * Bytes of the line being received; readBufferPosition is the next free index and goes back to
     * 0 after each newline.
     */
    byte[] readBuffer;
    int readBufferPosition;
    /**
     * volatile so that a write from closeBT is seen by the reader thread, which checks the flag on
     * every loop pass.
     */
    volatile boolean stopWorker;
    /**
     * Static, so one printer name is shared by every instance; findBT compares paired device names
     * against it exactly.
     */
    public static String printer_id;
    private final Resources resources;
    byte FONT_TYPE;


    public BluetoothPrint(Context m, Resources resources) {
        this.ctx = m;
        this.resources = resources;
    }

    /**
     * Chooses the paired device whose name equals printer_id. If none matches, mmDevice keeps its
     * earlier value, null on first use, and openBT then fails. Any exception is logged and
     * swallowed.
     */
    public void findBT() {
        System.out.println("Printer ID : " + printer_id);
        try{
            this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (this.mBluetoothAdapter == null) {
                Toast.makeText(ctx, "Error con bluetooth", Toast.LENGTH_SHORT).show();
                return;
            }

            // When Bluetooth is off it asks the user to turn it on but does not wait for the
            // answer; the paired-device scan below runs straight away.
            if (!(this.mBluetoothAdapter.isEnabled())) {
                Intent enableBluetooth = new Intent (BluetoothAdapter.ACTION_REQUEST_ENABLE);
                Toast.makeText(ctx, "Debes activar el blueetooth para la impresión de tickets", Toast.LENGTH_LONG).show();
                // Without BLUETOOTH_CONNECT permission the method returns before both the enable
                // request and the scan.
                if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // This object is never a started activity, so the request goes through ctx.
                if (!(ctx instanceof Activity)) {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // non-Activity context.
                    enableBluetooth.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                ctx.startActivity(enableBluetooth);

            }

            Set<BluetoothDevice> pairedDevices = this.mBluetoothAdapter.getBondedDevices();

            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    Log.d("DEVICE", device.getName());
                    // The first device with an exactly equal name wins; the break keeps later
                    // devices with the same name from replacing it.
                    if (device.getName().equals(printer_id)) {
                        mmDevice = device;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace ();

        }

    }

    // Open a Bluetooth printer. No matching printer (mmDevice null) or a failed connection throws
    // IOException, with the socket closed.
    public void openBT() throws IOException{
        try{
            // Without BLUETOOTH_CONNECT it returns normally without connecting, so a caller can
            // only tell this apart from success through isConnected.
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Well-known Serial Port Profile UUID used for serial-over-Bluetooth devices.
            UUID uuid = UUID.fromString ("00001101-0000-1000-8000-00805f9b34fb");
            mmSocket = mmDevice.createRfcommSocketToServiceRecord(uuid);
            // connect() blocks the calling thread until the link is made or it throws.
            this.mmSocket.connect();

            this.mmOutputStream = this.mmSocket.getOutputStream();
            this.mmInputStream = this.mmSocket.getInputStream();

            // The reader thread starts only after both streams exist, since it polls
            // mmInputStream.
            this.beginListenForData();

        } catch (Exception e) {
            e.printStackTrace ();
            if (this.mmSocket != null) {
                this.mmSocket.close();
            }
            // An IOException is rethrown as is; anything else, such as the NullPointerException
            // from a null mmDevice, is wrapped so callers handle one type.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }

    }

    /**
     * Starts a background thread that polls mmInputStream and splits incoming bytes into ASCII
     * lines at each newline. The Handler binds to the calling thread's Looper, so this must run on
     * a thread that has one; otherwise the constructor throws and the exception is only logged.
     * The thread ends on interrupt, once stopWorker is true, or at the first read IOException.
     */
    public void beginListenForData() {
        try {
            final Handler handler = new Handler();

            // this is the ASCII code for a newline character
            final byte delimiter = 10;

            this.stopWorker = false;
            this.readBufferPosition = 0;
            this.readBuffer = new byte[1024];

            this.workerThread = new Thread (new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted() && !stopWorker) {

                        try {

                            // available() is polled instead of a blocking read, so stopWorker is
                            // rechecked on each pass.
                            int bytesAvailable = mmInputStream.available();

                            if (bytesAvailable > 0) {
                                byte[] packetBytes = new byte[bytesAvailable];
                                mmInputStream.read (packetBytes);

                                for (int i = 0; i < bytesAvailable; i++) {
                                    byte b = packetBytes[i];

                                    // Example: receiving O, K and a newline stores O and K, then
                                    // at the newline copies 2 bytes into the string OK and resets
                                    // the position; the newline itself is never stored.
                                    if (b == delimiter) {
                                        byte[] encodedBytes = new byte[readBufferPosition];
                                        System.arraycopy(readBuffer, 0,
                                                encodedBytes, 0, encodedBytes.length);
                                        final String data = new String(encodedBytes, StandardCharsets.US_ASCII);
                                        readBufferPosition = 0;

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        });
                                    } else {
                                        readBuffer[readBufferPosition++] = b;
                                    }
                                }
                            }
                        } catch (IOException e) {
                            stopWorker = true;
                        }
                    }
                }
            });

            this.workerThread.start();
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }



    /**
     * Converts the bitmap into printer bytes through the PrintPic instance (init, then printDraw)
     * and writes them in one call.
     */
    public void printQrCode(Bitmap qRBit){
        try {
            PrintPic pg = PrintPic.getInstance();
            pg.init(qRBit);
            byte[] bmp = pg.printDraw();
            mmOutputStream.write(bmp);
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }



    public boolean isConnected(){
        // False until an openBT has created mmSocket.
        return mmSocket != null && mmSocket.isConnected();
    }


    // Print a payment receipt
    public void printText(Pago pago, String folio, String recibido, String pago_multa, String concepto, String fecha, String recibido_con_letra){
        // Route, population, name and balance come from pago's getters; folio, recibido and the
        // worded amount are printed as given.
        try {
            String receipt = "--------------------------\n";

            @SuppressLint("SimpleDateFormat") String impresion_fecha =
                    new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());

            receipt += "Folio: " + folio + "\n";
            receipt += "Impresión: " + impresion_fecha + "\n";
            receipt += "Ruta: " + pago.getNombre_ruta() + "\n";
            receipt += "Poblacion: " + pago.getNombre_poblacion() + "\n";
            receipt += "Recibi de: " + pago.getNombre_completo() + "\n";
            receipt += "Cantidad: $" + recibido +"\n";
            // recibido_con_letra is joined directly to PESOS, so it needs its own trailing space:
            // CIEN with a space gives (CIEN PESOS 00/100 MN).
            receipt += "("+ recibido_con_letra + "PESOS 00/100 MN)\n";

            // Balance left after this payment, printed as a double: balance 500 and recibido 100
            // print Debe: $400.0.
            receipt += "Debe: $" + ((Utils.convertirDouble(pago.getBalance())) - Utils.convertirDouble(recibido)) +"\n";

            // Only the exact text 0.0 hides the fine line; 0 or 0.00 would still print a Multa
            // line.
            if(!"0.0".equals(pago_multa)){
                receipt += "Multa: $"+ pago_multa + "\n";
            }

            receipt += "Concepto: " + concepto + "\n";

            // Footer line; the whole receipt is then written in one call, encoded with the
            // platform default charset.
            receipt += "--------------------------\n";

            // Print the receipt
            mmOutputStream.write(receipt.getBytes());

        } catch (Exception e) {
            e.printStackTrace ();
        }
    }


    /**
     * Prints a free-form ticket: the caller supplies the full text of each line, and only the
     * print timestamp, as the second line, is added here. A null argument prints as the text null.
     */
    public void printText(String titulo_ticket, String ruta_ticket, String Poblacion_ticket, String Nombre_ticket, String Atraso_ticket, String pago_ticket, String aviso) {
        try {
            String receipt = "--------------------------\n";

            @SuppressLint("SimpleDateFormat") String impresion_fecha =
                    new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());

            receipt += titulo_ticket + "\n";
            receipt += impresion_fecha + "\n";
            receipt += ruta_ticket + "\n";
            receipt += Poblacion_ticket + "\n";
            receipt += Nombre_ticket + "\n";
            receipt += Atraso_ticket + "\n";
            receipt += pago_ticket + "\n";
            receipt += aviso + "\n";

            receipt += "--------------------------\n";

            // Print the receipt
            mmOutputStream.write(receipt.getBytes());

        } catch (Exception e) {
            e.printStackTrace ();
        }
    }





    /**
     * Same layout as the Pago receipt but without the Debe line, and the timestamp is printed
     * without the Impresión label.
     */
    public void printText(Prestamo pago, String folio, String recibido, String pago_multa, String concepto, String fecha, String recibido_con_letra){
        try {
            String receipt = "--------------------------\n";

            @SuppressLint("SimpleDateFormat") String impresion_fecha =
                    new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());

            receipt += "Folio: " + folio + "\n";
            receipt += impresion_fecha + "\n";
            receipt += "Ruta: " + pago.getNombre_ruta() + "\n";
            receipt += "Poblacion: " + pago.getNombre_poblacion() + "\n";
            receipt += "Recibi de: " + pago.getNombre_completo() + "\n";
            receipt += "Cantidad: $" + recibido +"\n";
            receipt += "("+ recibido_con_letra + "PESOS 00/100 MN)\n";

            if(!"0.0".equals(pago_multa)){
                receipt += "Multa: $"+ pago_multa + "\n";
            }

            receipt += "Concepto: " + concepto + "\n";

            receipt += "--------------------------\n";

            // Print the receipt
            mmOutputStream.write(receipt.getBytes());

        } catch (Exception e) {
            e.printStackTrace ();
        }
    }


    /**
     * Prints a report: the sum of every payment's cobro, then the payments grouped by poblacion,
     * each shown with cliente, cobro, folio and concepto.
     */
    @SuppressLint("SimpleDateFormat")
    public void printReporteGeneral(ArrayList<PagosHechos> pagosHechos, String fecha){
        try {
            String receipt = "";
            receipt += "\nREPORTE GENERAL "+fecha+"\n\n";

            double total = 0;

            for(PagosHechos pago : pagosHechos){
                // Utils.convertirDouble turns each cobro text into a number; the total prints as a
                // double, so cobros of 100 and 50 give TOTAL: $150.0.
                total +=  Utils.convertirDouble(pago.getCobro());
            }

            receipt+= "TOTAL: $"+total+"\n\n";

            // groupingBy promises no group order, so populations may print in any order; payments
            // keep their list order within a group. A null poblacion makes groupingBy throw, and
            // the exception is only logged.
            Map<String, List<PagosHechos>> pagosHechosGroup =
                    pagosHechos
                            .stream()
                            .collect(Collectors
                                    .groupingBy(w -> w.getPoblacion()));

            for (Map.Entry<String, List<PagosHechos>> entry : pagosHechosGroup.entrySet()) {
                String key = entry.getKey();
                List<PagosHechos> value = entry.getValue();


                receipt += key + "\n";
                for(int i = 0; i < value.size(); i++){
                    Gson gson = new Gson();
                    // Each entry is rebuilt from its toString text with Gson, so that text must be
                    // JSON matching PagosHechos; otherwise parsing throws and nothing is printed.
                    PagosHechos pagoHecho = gson.fromJson(value.get(i).toString(), PagosHechos.class);
                    receipt+= pagoHecho.getCliente() + ": $"+ pagoHecho.getCobro()+ " ";
                    receipt+= pagoHecho.getFolio() + " " + pagoHecho.getConcepto() + "\n\n" ;
                }
            }

            // The full report is logged and then written to the printer in one call.
            Log.d("REPORTE",receipt);
            mmOutputStream.write(receipt.getBytes());
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }




    /**
     * Logs the three values to standard output, then prints them as three labelled lines under a
     * dashed line.
     */
    public void printStruk(String nama_produk,String pengiriman, String Date) {
        System.out.println("Nama Produk: "+nama_produk);
        System.out.println("Barang: "+pengiriman);
        System.out.println("Date: "+Date);
        try {
            String receipt = "---------------------\n";
            receipt += "Produk : " + nama_produk + "\n";
            receipt += "Barang : " + pengiriman +"\n";
            receipt += "Tanggal: " + Date + "\n";

            // Print the receipt
            mmOutputStream.write(receipt.getBytes());
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }


    // Close the BT
    public void closeBT() throws IOException{
        // stopWorker is set first so the reader thread leaves its loop instead of reading from a
        // closed stream.
        try {
            this.stopWorker = true;
            // A stream that was never opened is skipped; the socket is closed whatever happens.
            if (this.mmOutputStream != null) this.mmOutputStream.close();
            if (this.mmInputStream != null) this.mmInputStream.close();
        } catch (Exception e) {
            e.printStackTrace ();
        } finally {
            // Exceptions from closing the streams are only logged, but an IOException from closing
            // the socket reaches the caller.
            if (this.mmSocket != null) this.mmSocket.close();
        }

    }

    /**
     * Prints a drawable resource centered: the id is decoded with the stored Resources, converted
     * by Utils.decodeBitmap, and written after the center-align command. An id that cannot be
     * decoded logs an error and prints nothing.
     */
    public void printPhoto(int img) {
        try {
            Bitmap bmp = BitmapFactory.decodeResource(resources, img);
            if (bmp != null) {
                byte[] command = Utils.decodeBitmap(bmp);
                this.mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                this.mmOutputStream.write(command);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace ();
            Log.e("EXE", e.toString ());
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Loads an image file downsampled by a power of two so that it stays at least width by height.
     * The first pass reads only the dimensions, and the loop doubles scale while halving once more
     * would still keep both sides large enough. Example: a 1000 by 800 file with width and height
     * 200 goes to scale 2, then 4 (250 by 200), and stops because 125 is below 200, so
     * inSampleSize is 4. Returns null on IOException or when the file is not a decodable image.
     */
    public static Bitmap decodeFile(File f, int width, int height) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (FileInputStream entrada = new FileInputStream(f)) {
                BitmapFactory.decodeStream(entrada, null, o);
            }
            int scale = 1;
            while (o.outWidth / scale / 2 >= width
                    && o.outHeight / scale / 2 >= height)
                scale *= 2;
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            try (FileInputStream entrada = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(entrada, null, o2);
            }
        } catch (IOException e) {
        }
        return null;
    }


}
