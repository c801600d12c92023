package com.example.sefinsa_app.ui.clientes.documentos;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sefinsa_app.R;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.models.Cliente;
import com.example.sefinsa_app.utilities.CurrentFragment;
import com.example.sefinsa_app.utilities.ErrorChecker;
import com.example.sefinsa_app.utilities.Utils;
import com.example.sefinsa_app.utilities.VolleyS;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//CLASE PARA MOSTRAR LOS DOCUMENTOS DE CADA CLIENTE Y DE CADA AVAL
public class ClientesDocumentosFragment extends Fragment {

    private ClientesDocumentosViewModel mViewModel;
    //CONTENEDORES ESCALABLES EN LA INTERFAZ
    private LinearLayoutCompat comprobantesCliente;
    private LinearLayoutCompat garantiasCliente;
    private LinearLayoutCompat comprobantesAval;
    private LinearLayoutCompat garantiasAval;
    private TextView tvCliente, tvAval;
    private Cliente cliente;
    private String clienteId;

    //SINGLETON PETICIONES
    private RequestQueue requestQueue;
    private VolleyS vs;

    public static ClientesDocumentosFragment newInstance() {
        return new ClientesDocumentosFragment();
    }
    //ACTIVAR LA ACCIÓN DE REFRESCAR DOCUMENTOS EN EL MENU DE LA ACTIVITY
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This is needed for onOptionsItemSelected to receive the refresh action. The refresh
        // relies on cliente, which is set only once initElements has run.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_clientes_documentos, container, false);
    }

    //ACCIÓN BOTON REFRESCAR
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Llama el método siempre que se presione el ícono de refresh.
                getFiles("comprobantes/clientes/" + cliente.getId() +"_"+cliente.getNombre_completo().toUpperCase(), comprobantesCliente);
                getFiles("garantias/clientes/" + cliente.getId() +"_"+cliente.getNombre_completo().toUpperCase(), garantiasCliente);
                getFiles("comprobantes/avales/" + cliente.getAval_id() +"_"+ cliente.getNombre_aval().toUpperCase(), comprobantesAval);
                getFiles("garantias/avales/" + cliente.getAval_id() +"_"+ cliente.getNombre_aval().toUpperCase(), garantiasAval);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //INICIALIZAR COMPONENTES Y CARGAR LOS DOCUMENTOS DEL CLIENTE Y DEL AVAL
    @SuppressLint("MissingInflatedId")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initElements(view);
        // The client folders go to the client endpoint, and the aval folders go through getFilesA
        // to the aval endpoint.
        getFiles("comprobantes/clientes/" + clienteId +"_"+ cliente.getNombre_completo().toUpperCase(), comprobantesCliente);
        getFiles("garantias/clientes/" + clienteId +"_"+ cliente.getNombre_completo().toUpperCase(), garantiasCliente);
        getFilesA("comprobantes/avales/" + cliente.getAval_id() +"_"+ cliente.getNombre_aval().toUpperCase(), comprobantesAval);
        getFilesA("garantias/avales/" + cliente.getAval_id() +"_"+ cliente.getNombre_aval().toUpperCase(), garantiasAval);

        Log.d("DEBUG1", "ARREGLO EN CLIENTES DOCUMENTOS................" + cliente.toString());
        Log.d("DEBUG1", String.valueOf(cliente));
        Log.d("DEBUG2", clienteId);
        Log.d("DEBUG2", "ID de aval en DocumentosClientes................" + cliente.getAval_id());
    }

    //MÉTODO PARA EXTRAER DATOS DE BÚSQUEDA E INICIALIZAR COMPONENTES
    public void initElements(View view) {
        //let the current fragment be set
        CurrentFragment.fragment = "ClientesDocumentosFragment";

        // The fragment has to be created with a "cliente" argument holding Cliente JSON and a
        // "clienteId" string. Without arguments, getArguments returns null and this method throws.
        Bundle args = getArguments();
        String clienteJson = args.getString("cliente");

        cliente = Utils.getGsonParser().fromJson(clienteJson, Cliente.class);
        Log.e("Error", "Archivo cliente.........................: " + cliente.toString());
        clienteId = args.getString("clienteId");
        tvCliente = view.findViewById(R.id.tvCliente);
        tvCliente.setText("EXPEDIENTE DE: " + "\n" + cliente.getNombre_completo());
        tvAval = view.findViewById(R.id.tvAval);
        tvAval.setText("AVAL: " + "\n" + cliente.getNombre_aval());

        comprobantesCliente = view.findViewById(R.id.comprobantesCliente);
        garantiasCliente = view.findViewById(R.id.garantiasCliente);
        comprobantesAval = view.findViewById(R.id.comprobantesAval);
        garantiasAval = view.findViewById(R.id.garantiasAval);
    }

    /**
     * These limits apply to each file. A count of 3 means up to four loads of the same URL.
     */
    int maxRetries = 3; // Número máximo de intentos de reintento de carga de imagen
    int maxRetriesAval = 3; // Número máximo de intentos de reintento de carga de imagen

    //MÉTODO PARA VERIFICAR QUE LA IMAGEN EXISTA EN EL SERVIDOR
    private void checkIfImageExists(String url, Runnable onSuccess, Runnable onFailure) {
        // Volley delivers a non-2xx status as an error, so onFailure covers both a missing file
        // and a network failure. This uses the queue stored by getFiles or getFilesA, so one of
        // those must run first.
        StringRequest headRequest = new StringRequest(Request.Method.HEAD, url,
                response -> onSuccess.run(),
                error -> onFailure.run()
        );
        requestQueue.add(headRequest);
    }

    //MÉTODO PARA VALIDAR QUE A PARTIR DE UNA LISTA DE IMAGENES SE PUEDAN MOSTRAR DE MANERA SECUENCIAL DENTRO DE LOS CONTENIDOS EXISTENTES DE COMPROBANTES Y GARANTIAS DE CLIENTE
    //--------------------------------------METODOS DE  CLIENTE-------------------------------------------------------
    public void getFiles(String carpeta, LinearLayoutCompat contenedor) {
        contenedor.removeAllViews();
        //CIRCLE PROGRESS BAR
        ProgressDialog dialog = new ProgressDialog(getActivity(), R.style.AppMaterialAlertDialogStyle);
        dialog.setMessage("Cargando datos, por favor espere...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //INSTANCIAR LA CLASE CON EL PATRON SINGLETON
        vs = VolleyS.getInstance(getActivity());
        requestQueue = vs.getRequestQueue();

        //REPLACE DE LA URL ORIGINAL
        String path = API.url.replace("php/", "resources/");

        // Concatenar la ruta completa
        String ruta = "../../resources/" + carpeta;
        Log.d("ruta", "RUTA COMPLETA............:" + ruta);

        JSONObject data = new JSONObject();
        try {
            data.put("func", "archivos");
            data.put("ruta", ruta);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("4", "loadAllData: ");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlClientes, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    dialog.cancel();
                    Log.d("data", String.valueOf(data));
                    // When the folder has nothing to show, the server sends a literal false
                    // instead of an array. The dialog is already cancelled at that point, so
                    // nothing is added and no error is shown.
                    if (!response.get("data").toString().equals("false")) {
                        JSONArray jsonArray = (JSONArray) response.get("data");
                        Log.d("archivos", jsonArray.length() + "");

                        // Omitimos las subcarpetas 9Expediente y 9Thumbnail
                        List<String> fileNames = new ArrayList<>();
                        // The first two entries of the returned array are never shown; names are
                        // read only from index 2 on, and any name ending in 9Expediente or
                        // 9Thumbnail is skipped, so those subfolders never become images.
                        for (int i = 2; i < jsonArray.length(); i++) {
                            String fileName = jsonArray.getString(i);

                            if (!fileName.endsWith("9Expediente") && !fileName.endsWith("9Thumbnail")) {
                                fileNames.add(fileName); // Añadir solo si cumple las condiciones
                            } else {
                                Log.d("OMITIR", "Archivo omitido porque termina en 'T' o es una subcarpeta: " + fileName);
                            }
                        }

                        // Iniciar la carga secuencial
                        showImageSequentially(fileNames, 0, path, contenedor, carpeta);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.cancel();
                ErrorChecker.checker(error, getActivity());
            }
        });

        // The timeout is 30 s. With backoff multiplier 1, each of Volley's default retries also
        // waits 30 s. Caching is turned off so a refresh always gets the current file list.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    //METODO MOSTRAR IMAGENES SECUENCIALMENTE
    private void showImageSequentially(List<String> fileNames, int index, String path, LinearLayoutCompat contenedor, String carpeta) {
        // Si hemos llegado al final de la lista, o el fragmento ya no está adjunto, terminamos la carga.
        if (index >= fileNames.size() || !isAdded()) {
            return;
        }

        // Obtenemos el ancho disponible para las imágenes
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int windowWidth = displayMetrics.widthPixels;
        float percentage = 0.85f;
        // The image width is 85% of the screen width in pixels, for example 1080 * 0.85 = 918.0,
        // truncated to 918.
        int calculatedWidth = (int) (windowWidth * percentage);

        String fileName = fileNames.get(index);
        ImageView image = new ImageView(getActivity());
        String imageUrl = path + carpeta + "/" + fileName;

        String fileNameConE;
        if (fileName.contains(".")) {
            // Separar nombre base y extensión
            fileNameConE = fileName.substring(0, fileName.lastIndexOf(".")) + "E" + fileName.substring(fileName.lastIndexOf("."));
        } else {
            // Si no hay extensión, simplemente agrega "E" al final
            fileNameConE = fileName + "E";
        }

        // Define la URL para la versión con 'E' dentro de la subcarpeta 9Expediente
        String subcarpetaUrl = path + carpeta + "/9Expediente/" + fileNameConE;

        // Verificar primero la URL con 'E'
        checkIfImageExists(subcarpetaUrl, () -> {
            if (!isAdded()) {
                return;
            }
            // Si existe la imagen con 'E' dentro de la carpeta 9Expediente
            Glide.with(getActivity())
                    .asBitmap()
                    .load(subcarpetaUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // Desactiva el caché en disco
                    .skipMemoryCache(true) // Salta el caché en memoria
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            processImage(resource, calculatedWidth, contenedor, image, subcarpetaUrl);

                            // Espera un poco y carga la siguiente imagen
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                showImageSequentially(fileNames, index + 1, path, contenedor, carpeta);
                            }, 80);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Log.e("GlideError", "No se pudo cargar la imagen desde la URL: " + subcarpetaUrl);
                            // The plain image is shown instead, and the chain goes on from it.
                            loadImageWithRetries(imageUrl, calculatedWidth, contenedor, image, fileNames, index, path, carpeta, maxRetries, 0);
                        }
                    });
        }, () -> {
            // Si la imagen con 'E' no existe, aplica el mecanismo de reintentos con la imagen predeterminada
            loadImageWithRetries(imageUrl, calculatedWidth, contenedor, image, fileNames, index, path, carpeta, maxRetries, 0);
        });
    }

    //MÉTODO DE CARGA DE IMAGEN RECURSIVO CON REINTENTOS
    private void loadImageWithRetries(String imageUrl, int calculatedWidth, LinearLayoutCompat contenedor, ImageView image, List<String> fileNames, int index, String path, String carpeta, int maxRetries, int currentRetry) {
        // Verifica si la actividad está en un estado válido y el contexto no es nulo
        if (getActivity() != null && isAdded()) {
            // Glide.with(this) ties the load to the fragment lifecycle, unlike the getActivity()
            // calls in the other loaders.
            Glide.with(this)  // Asegúrate de que el contexto sea correcto
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // Desactiva el caché en disco
                    .skipMemoryCache(true) // Salta el caché en memoria
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            processImage(resource, calculatedWidth, contenedor, image, imageUrl);
                            // Same chaining as the 9Expediente branch: the next index starts only
                            // after this image is placed.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                showImageSequentially(fileNames, index + 1, path, contenedor, carpeta);
                            }, 80);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Log.e("GlideError", "Fallo al cargar la imagen desde: " + imageUrl);
                            // currentRetry starts at 0, so with maxRetries = 3 a file gets one
                            // first attempt plus three retries, four loads in all. Every retry
                            // reuses the same ImageView, so at most one view is added per file.
                            if (currentRetry < maxRetries) {
                                Log.d("GlideRetry", "Reintentando carga. Intento " + (currentRetry + 1) + " de " + maxRetries);
                                loadImageWithRetries(imageUrl, calculatedWidth, contenedor, image, fileNames, index, path, carpeta, maxRetries, currentRetry + 1);
                            } else {
                                Log.e("GlideError", "Todos los reintentos fallaron para la URL: " + imageUrl);
                                // The file is left out and the next one in the list is loaded.
                                showImageSequentially(fileNames, index + 1, path, contenedor, carpeta);
                            }
                        }
                    });
        } else {
            // Si el fragmento no está adjunto, no realices la carga
            Log.e("GlideError", "Fragmento no adjunto, cancelando carga de imagen.");
        }
    }

    /**
     * Works like loadImageWithRetries. On success, or once every retry has failed, it continues the
     * chain through showImageSequentially.
     */
    private void loadImageWithRetriesAval(String imageUrl, int calculatedWidth, LinearLayoutCompat contenedor, ImageView image, List<String> fileNames, int index, String path, String carpeta, int maxRetries, int currentRetry) {
        if (!isAdded()) {
            return;
        }
        Glide.with(getActivity())
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // Desactiva el caché en disco
                .skipMemoryCache(true) // Salta el caché en memoria
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        processImage(resource, calculatedWidth, contenedor, image, imageUrl);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            showImageSequentially(fileNames, index + 1, path, contenedor, carpeta);
                        }, 80);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Log.e("GlideError", "Fallo al cargar la imagen desde: " + imageUrl);
                        if (currentRetry < maxRetriesAval) {
                            Log.d("GlideRetry", "Reintentando carga. Intento " + (currentRetry + 1) + " de " + maxRetries);
                            loadImageWithRetriesAval(imageUrl, calculatedWidth, contenedor, image, fileNames, index, path, carpeta, maxRetries, currentRetry + 1);
                        } else {
                            Log.e("GlideError", "Todos los reintentos fallaron para la URL: " + imageUrl);
                            // The file is left out and the next one in the list is loaded.
                            showImageSequentially(fileNames, index + 1, path, contenedor, carpeta);
                        }
                    }
                });
    }

    //MÉTODO PARA PROCESAR LA IMAGEN
    private void processImage(Bitmap resource, int calculatedWidth, LinearLayoutCompat contenedor, ImageView image, String imageUrl) {
        // Establecer layout y configurar imagen
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();
        // The float cast keeps the aspect ratio, because integer division would give 0 for any
        // image taller than wide. Example: a 1500x2000 bitmap at width 918 gives 2000/1500*918 =
        // 1224.
        int calculatedHeight = (int) (((float) imageHeight / imageWidth) * calculatedWidth);

        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                calculatedWidth,
                calculatedHeight
        );
        // A 15 px bottom margin separates stacked images in the container.
        params.setMargins(0, 0, 0, 15);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(resource);
        contenedor.addView(image);

        image.setOnClickListener(v -> {
            // The dialog loads the image again by URL with Picasso, bypassing memory and HTTP
            // cache, instead of reusing the bitmap shown in the list.
            View dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_documento, null);
            TouchImageView touchImageView = dialogView.findViewById(R.id.imagen);

            Picasso.get().load(imageUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE) // No caché en memoria
                    .networkPolicy(NetworkPolicy.NO_CACHE) // Forzar recarga de la red
                    .into(touchImageView);

            new MaterialAlertDialogBuilder(getActivity())
                    .setTitle("")
                    .setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton("CERRAR", (dialogInterface, i) -> {})
                    .show();
        });
    }

    //--------------------------------------METODOS DE  AVAL-------------------------------------------------------

    //MÉTODO PARA VALIDAR QUE A PARTIR DE UNA LISTA DE IMAGENES SE PUEDAN MOSTRAR DE MANERA SECUENCIAL DENTRO DE LOS CONTENIDOS EXISTENTES DE COMPROBANTES Y GARANTIAS DE AVAL

    public void getFilesA(String carpeta, LinearLayoutCompat contenedor) {
        contenedor.removeAllViews();
        //CIRCLE PROGRESS BAR
        ProgressDialog dialog = new ProgressDialog(getActivity(), R.style.AppMaterialAlertDialogStyle);
        dialog.setMessage("Cargando datos, por favor espere...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        //INSTANCIAR LA CLASE CON EL PATRON SINGLETON
        vs = VolleyS.getInstance(getActivity());
        requestQueue = vs.getRequestQueue();
        Log.d("ruta", "solo carpeta de aval:" + carpeta);

        //REPLACE DE LA URL ORIGINAL
        String path = API.url.replace("php/", "resources/");

        // Concatenar la ruta completa
        String ruta = "../../resources/" + carpeta;
        Log.d("ruta", "RUTA COMPLETA............:" + ruta);

        JSONObject data = new JSONObject();
        try {
            data.put("func", "archivos");
            data.put("ruta", ruta);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Realizar la solicitud POST
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlAvales, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    dialog.cancel();
                    Log.d("data", String.valueOf(data));

                    if (!response.get("data").toString().equals("false")) {

                        JSONArray jsonArray = (JSONArray) response.get("data");
                        Log.d("archivos", jsonArray.length() + "");

                        // Omitimos las subcarpetas 9Expediente y 9Thumbnail
                        List<String> fileNames = new ArrayList<>();
                        for (int i = 2; i < jsonArray.length(); i++) {
                            String fileName = jsonArray.getString(i);

                            if (!fileName.endsWith("9Expediente") && !fileName.endsWith("9Thumbnail")) {
                                fileNames.add(jsonArray.getString(i));
                            } else {
                                Log.d("OMITIR", "Archivo omitido porque termina en 'T' o es una subcarpeta: " + fileName);
                            }
                        }
                        Log.d("OMITIR", "Archivo en fileNames AVALES: " + fileNames);

                        // Empezar a cargar las imágenes secuencialmente
                        showImageSequentiallyA(fileNames, 0, path, contenedor, carpeta);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.cancel();
                ErrorChecker.checker(error, getActivity());
            }
        });

        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    //METODO MOSTRAR IMAGENES SECUENCIALMENTE
    private void showImageSequentiallyA(List<String> fileNames, int index, String path, LinearLayoutCompat contenedor, String carpeta) {
        // Si hemos llegado al final de la lista, o el fragmento ya no está adjunto, terminamos la carga.
        if (index >= fileNames.size() || !isAdded()) {
            return;
        }

        // Obtenemos el ancho disponible para las imágenes
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int windowWidth = displayMetrics.widthPixels;
        float percentage = 0.85f;
        int calculatedWidth = (int) (windowWidth * percentage);

        String fileName = fileNames.get(index);
        ImageView image = new ImageView(getActivity());
        String imageUrl = path + carpeta + "/" + fileName;

        String fileNameConE;
        if (fileName.contains(".")) {
            // Separar nombre base y extensión
            fileNameConE = fileName.substring(0, fileName.lastIndexOf(".")) + "E" + fileName.substring(fileName.lastIndexOf("."));
        } else {
            // Si no hay extensión, simplemente agrega "E" al final
            fileNameConE = fileName + "E";
        }

        // Define la URL para la versión con 'E' dentro de la subcarpeta 9Expediente
        String subcarpetaUrl = path + carpeta + "/9Expediente/" + fileNameConE;

        // Verificar primero la URL con 'E'
        checkIfImageExists(subcarpetaUrl, () -> {
            if (!isAdded()) {
                return;
            }
            // Si existe la imagen con 'E' dentro de la carpeta 9Expediente
            Glide.with(getActivity())
                    .asBitmap()
                    .load(subcarpetaUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // Desactiva el caché en disco
                    .skipMemoryCache(true) // Salta el caché en memoria
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            processImage(resource, calculatedWidth, contenedor, image, subcarpetaUrl);

                            // Espera un poco y carga la siguiente imagen
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                showImageSequentiallyA(fileNames, index + 1, path, contenedor, carpeta);
                            }, 80);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Log.e("GlideError", "No se pudo cargar la imagen desde la URL: " + subcarpetaUrl);
                            // The plain image is shown instead, and the chain goes on from it.
                            loadImageWithRetriesAval(imageUrl, calculatedWidth, contenedor, image, fileNames, index, path, carpeta, maxRetries, 0);
                        }
                    });
        }, () -> {
            // Si la imagen con 'E' no existe, aplica el mecanismo de reintentos con la imagen predeterminada
            loadImageWithRetriesAval(imageUrl, calculatedWidth, contenedor, image, fileNames, index, path, carpeta, maxRetries, 0);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is obtained here, but the fragment reads nothing from it.
        mViewModel = new ViewModelProvider(this).get(ClientesDocumentosViewModel.class);
    }

}
