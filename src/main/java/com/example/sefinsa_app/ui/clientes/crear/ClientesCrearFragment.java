/*
 * The form builds three cascading dropdowns. The session's routes come first; choosing a route
 * loads its places and avales and clears the later choices, and choosing a place loads its
 * colocadoras. The chosen objects are kept in fields until save. guardar() then validates the text
 * fields, writes the client locally and queues the same data for upload, then leaves the screen.
 */
package com.example.sefinsa_app.ui.clientes.crear;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.example.sefinsa_app.ColaSolicitudes;
import com.example.sefinsa_app.R;
import com.example.sefinsa_app.SolicitudSubida;
import com.example.sefinsa_app.controllers.AvalController;
import com.example.sefinsa_app.controllers.ClienteController;
import com.example.sefinsa_app.controllers.ColocadoraController;
import com.example.sefinsa_app.controllers.PoblacionController;
import com.example.sefinsa_app.controllers.RutaController;
import com.example.sefinsa_app.models.Aval;
import com.example.sefinsa_app.models.Cliente;
import com.example.sefinsa_app.models.Colocadora;
import com.example.sefinsa_app.models.Poblacion;
import com.example.sefinsa_app.models.Ruta;
import com.example.sefinsa_app.utilities.Validator;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Form for a new client (destination nav_clientes_crear). The client is stored in SQLite under a
 * temporary negative id and an InsertCliente request is queued; NetworkChangeReceiver sends it
 * when the network is there and gives the row the server's id.
 */
public class ClientesCrearFragment extends Fragment {
    /**
     * These references are filled in onViewCreated and read by guardar(), so saving needs the view
     * to have been created first.
     */
    private TextInputLayout tlNombre, tlDireccion, tlTelefono, tlOtrasReferencias, tlGarantias, tlRuta, tlPoblacion, tlColocadora;
    private AutoCompleteTextView acRuta, acPoblacion, acColocadora, acAval;
    private List<Poblacion> poblaciones;
    private List<Colocadora> colocadoras;
    /**
     * These fields hold the current selections. A route choice resets the ones below it, and
     * guardar() reads ruta, poblacion and colocadora directly.
     */
    private Ruta ruta;
    private Poblacion poblacion;
    private Colocadora colocadora;
    private Aval aval;
    /**
     * This starts as an empty list so the aval listener never reads null before a route is chosen.
     * It is replaced on each route selection.
     */
    private List<Aval> avalesRuta = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clientes_crear, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tlNombre = view.findViewById(R.id.tlNombreCliente);
        tlDireccion = view.findViewById(R.id.tlDireccionCliente);
        tlTelefono = view.findViewById(R.id.tlTelefonoCliente);
        tlOtrasReferencias = view.findViewById(R.id.tlOtrasReferenciasCliente);
        tlGarantias = view.findViewById(R.id.tlGarantiasCliente);
        tlRuta = view.findViewById(R.id.tlRutaCliente);
        tlPoblacion = view.findViewById(R.id.tlPoblacionCliente);
        tlColocadora = view.findViewById(R.id.tlColocadoraCliente);
        acRuta = view.findViewById(R.id.acRutaCliente);
        acPoblacion = view.findViewById(R.id.acPoblacionCliente);
        acColocadora = view.findViewById(R.id.acColocadoraCliente);
        acAval = view.findViewById(R.id.acAvalCliente);

        // The session stores route ids as one comma-separated string. Splitting it lets contains()
        // keep only the routes whose ids appear in it, so "3,7" offers just routes 3 and 7.
        List<String> rutasSesion = Arrays.asList(requireActivity().getSharedPreferences("sesion", Context.MODE_PRIVATE)
                .getString("rutas", "").split(","));
        List<Ruta> rutas = new RutaController(requireContext()).obtener().stream()
                .filter(r -> rutasSesion.contains(r.getId())).collect(Collectors.toList());
        poblaciones = new PoblacionController(requireContext()).obtener();
        colocadoras = new ColocadoraController(requireContext()).obtener();

        acRuta.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, rutas));
        // Picking a route clears the place, colocadora and aval, along with their text. This stops
        // a previous route's place or aval from being saved with the new route.
        acRuta.setOnItemClickListener((parent, v, i, id) -> {
            ruta = (Ruta) acRuta.getAdapter().getItem(i);
            poblacion = null;
            colocadora = null;
            aval = null;
            acPoblacion.setText("", false);
            acColocadora.setText("", false);
            acAval.setText("", false);
            // Only the places whose ruta_id equals the chosen route's id are offered. equals is
            // called on the route id, so a place with a null ruta_id is simply left out.
            acPoblacion.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line,
                    poblaciones.stream().filter(p -> ruta.getId().equals(p.getRuta_id())).collect(Collectors.toList())));
            // The route's avales are loaded into avalesRuta, and the dropdown shows only their
            // names. The aval listener maps a clicked position back to this same list by index.
            avalesRuta = new AvalController(requireContext()).obtener(ruta.getId());
            acAval.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line,
                    avalesRuta.stream().map(Aval::getNombre_completo).collect(Collectors.toList())));
        });
        acPoblacion.setOnItemClickListener((parent, v, i, id) -> {
            poblacion = (Poblacion) acPoblacion.getAdapter().getItem(i);
            colocadora = null;
            acColocadora.setText("", false);
            // The names list is built from dePoblacion in the same order, so position j in the
            // dropdown matches dePoblacion.get(j).
            List<String> nombres = new ArrayList<>();
            List<Colocadora> dePoblacion = colocadoras.stream().filter(c -> poblacion.getId().equals(c.getPoblacion_id())).collect(Collectors.toList());
            dePoblacion.forEach(c -> nombres.add(c.getNombre_completo()));
            acColocadora.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, nombres));
            // The colocadora listener is set again on each place choice. It must capture this
            // place's dePoblacion list, not an earlier one.
            acColocadora.setOnItemClickListener((p2, v2, j, id2) -> colocadora = dePoblacion.get(j));
        });
        acAval.setOnItemClickListener((parent, v, i, id) -> aval = avalesRuta.get(i));

        view.findViewById(R.id.btnGuardarCliente).setOnClickListener(v -> guardar());
    }

    private void guardar() {
        // Using & rather than && runs every validation call even after one fails. Each empty field
        // therefore gets its error in a single tap, not one at a time.
        if (!(Validator.fieldValidation(tlNombre, "Ingresa el nombre del cliente")
                & Validator.fieldValidation(tlDireccion, "Ingresa la dirección")
                & Validator.fieldValidation(tlTelefono, "Ingresa el teléfono")
                & Validator.fieldValidation(tlRuta, "Selecciona la ruta")
                & Validator.fieldValidation(tlPoblacion, "Selecciona la población")
                & Validator.fieldValidation(tlColocadora, "Selecciona la colocadora"))) {
            return;
        }
        String nombre = texto(tlNombre);
        String direccion = texto(tlDireccion);
        String telefono = texto(tlTelefono);
        String otrasReferencias = texto(tlOtrasReferencias);
        String garantias = texto(tlGarantias);
        // The aval is optional. With none chosen, its id is sent as an empty string to both the
        // local row and the queued request.
        String avalId = aval != null ? aval.getId() : "";
        // The same timestamp is used for both the created and updated values of the new row.
        String ahora = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

        // Negating the clock time gives an id such as "-1000" for 1000 ms. It cannot clash with
        // positive server ids and differs between saves made at different milliseconds.
        new ClienteController(requireContext()).nueva(new Cliente(String.valueOf(-System.currentTimeMillis()), nombre, direccion,
                telefono, garantias, null, null, otrasReferencias, ruta.getId(), poblacion.getId(), colocadora.getId(), ahora, ahora,
                null, null, null, avalId));

        // The queued request repeats the form values rather than reading the local row. A later
        // change to one copy does not reach the other.
        ColaSolicitudes.getInstance().agregarSolicitud(new SolicitudSubida(new ArrayList<>(), nombre, direccion, telefono,
                otrasReferencias, garantias, ruta.getId(), poblacion.getId(), colocadora.getId(), "0", "0",
                "InsertCliente", null, avalId));
        Toast.makeText(requireContext(), "Cliente guardado; se enviará al servidor", Toast.LENGTH_SHORT).show();
        // Popping the back stack returns to the previous screen only after both the local save and
        // the queueing have been done.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_dashboard).popBackStack();
    }

    /**
     * The text is trimmed, so input made only of spaces is saved as an empty value.
     */
    private static String texto(TextInputLayout campo) {
        return campo.getEditText().getText().toString().trim();
    }
}
