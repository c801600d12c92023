/*
 * Binds a list of Cliente objects to ClienteItem2Binding cards in a RecyclerView.
 * onCreateViewHolder inflates a card whose holder hides four buttons once, and onBindViewHolder
 * fills the name, the route and town, and the phone, then wires the documents button. That button
 * serializes the client with the shared Gson and navigates through the activity's nav controller.
 * setListaFiltrada and clear never notify the RecyclerView, so callers must call a notify method
 * afterwards.
 */
package com.example.sefinsa_app.utilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sefinsa_app.R;
import com.example.sefinsa_app.databinding.ClienteItem2Binding;
import com.example.sefinsa_app.models.Cliente;

import java.util.ArrayList;

/**
 * The client cards of the clients list: name, route and town, phone, and the button that opens
 * the client's documents. The buttons of screens this build lacks are hidden.
 */
public class ClientesAdapter extends RecyclerView.Adapter<ClientesAdapter.ViewHolder> {
    private final FragmentActivity activity;
    private ArrayList<Cliente> clientes;

    public ClientesAdapter(FragmentActivity activity, ArrayList<Cliente> clientes) {
        this.activity = activity;
        this.clientes = clientes;
    }

    /**
     * Copies the filtered list, so later changes to the caller's list do not reach the adapter.
     */
    public void setListaFiltrada(ArrayList<Cliente> listaFiltrada) {
        this.clientes = new ArrayList<>(listaFiltrada);
    }

    /**
     * Empties in place: until setListaFiltrada runs, this is the very list passed to the
     * constructor, so the caller's list is emptied too.
     */
    public void clear() {
        clientes.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ClienteItem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Cliente cliente = clientes.get(position);
        holder.binding.nombreClienteF.setText(cliente.getNombre_completo());
        // String concatenation turns a null route or town into the text "null".
        holder.binding.rutaClienteF.setText(cliente.getNombre_ruta() + " - " + cliente.getNombre_poblacion());
        holder.binding.telefonoClienteF.setText(cliente.getTelefono());
        // The listener is set on every bind because holders are reused; the lambda captures this
        // position's client, so a recycled card opens the right one.
        holder.binding.btnVerImagenesF.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("cliente", Utils.getGsonParser().toJson(cliente));
            bundle.putString("clienteId", cliente.getId());
            Navigation.findNavController(activity, R.id.nav_host_fragment_content_dashboard)
                    .navigate(R.id.nav_clientes_documentos, bundle);
        });
    }

    @Override
    public int getItemCount() {
        return clientes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ClienteItem2Binding binding;

        ViewHolder(ClienteItem2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Hidden only when the holder is created; onBindViewHolder never touches their
            // visibility, so they stay gone on recycled cards.
            binding.btnEditarClienteF.setVisibility(View.GONE);
            binding.btnGenerarPrestamoF.setVisibility(View.GONE);
            binding.btnPrestanombreF.setVisibility(View.GONE);
            binding.btnVerInfoF.setVisibility(View.GONE);
        }
    }
}
