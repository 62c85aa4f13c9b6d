/*
 * Keeps a registry of environment names and persists the chosen one in ConfigStore under the key
 * "EnvironmentSwitcher". A static block seeds the registry with three names. bindSpinner lists
 * them, preselects the saved one and routes user picks to switchEnvironment. switchEnvironment
 * saves the name and then notifies the registered EnvironmentChangeListeners. A name must be
 * registered before it can be switched to.
 */
package com.tellalor.sing.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dalvenix.core.CoreValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境切换，在开发阶段切换环境
 *
 */
public class EnvironmentSwitcher {
    public interface EnvironmentChangeListener {
        void onEnvironmentChanged(String s);
    }

    /**
     * Filled only through addOnEnvironmentChangeListener, which uses addUnique.
     */
    public static final UniqueList<EnvironmentChangeListener> environmentListeners;

    /**
     * Registration order is the order shown in the spinner. registerEnvironment skips names
     * already present.
     */
    public static final List<String> environments;

    public static void bindSpinner(Spinner spinner) {
        List<String> items = getEnvironments();
        // The adapter is backed by the registry list itself, because getEnvironments returns the
        // field, so items.get(position) maps a spinner position straight to a name.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Falls back to index 0 when nothing matches. With nothing saved, getSavedEnvironment
        // gives "", which matches no name, so the first entry, "beta", is selected.
        int selection = 0;
        for (int i = 0; i < environments.size(); i++) {
            String item = environments.get(i);
            if (item.equals(getSavedEnvironment())) {
                selection = i;
                break;
            }
        }

        spinner.setAdapter(adapter);
        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switchEnvironment(items.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public static void registerEnvironment(String env) {
        if (!environments.contains(env)) {
            environments.add(env);
        }
    }

    public static void switchEnvironment(String env) {
        if (environments.contains(env)) {
            // The name is saved before listeners run, so a listener that calls getSavedEnvironment
            // already sees the new value.
            ConfigStore
                    .getDefault(CoreValue.application)
                    .putStringAlt("EnvironmentSwitcher", env);
            Object objs[] = environmentListeners.toArray();
            if (objs != null) {
                for (int i = 0; i < objs.length; i++) {
                    ((EnvironmentChangeListener) objs[i]).onEnvironmentChanged(env);
                }

            }
        } else {
            // Unregistered names are rejected instead of saved, so switchEnvironment never stores
            // a name outside the registry.
            throw new IllegalArgumentException(String.format("You must register %s first", env));
        }
    }

    public static void addOnEnvironmentChangeListener(EnvironmentChangeListener listener) {
        environmentListeners.addUnique(listener);

    }

    public static List<String> getEnvironments() {
        return environments;
    }

    public static String getSavedEnvironment() {
        return ConfigStore
                .getDefault(CoreValue.application)
                .getString("EnvironmentSwitcher", "");
    }

    static {
        // Both collections must be created before the registerEnvironment calls below, because
        // those calls add to environments.
        environmentListeners = new UniqueList<EnvironmentChangeListener>();
        environments = new ArrayList<String>();
        registerEnvironment("beta");
        registerEnvironment("pre");
        registerEnvironment("audit");
    }
}
