/*
 * Hands out BaseViewModel instances scoped to an activity, a fragment or the whole application,
 * and calls initModel on each before returning it. Activity and fragment scopes go through a new
 * ViewModelProvider on the owner, while the application scope uses one shared AppViewModelOwner
 * whose store lives as long as the class.
 */
package com.tellalor.viewmodel;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.renvovia.app.BaseApplication;

import app.log.Logger;

public class ViewModelHelper {
    public static AppViewModelOwner defaultOwner;

    static {
        defaultOwner = new AppViewModelOwner();
    }

    @MainThread
    public static <T extends BaseViewModel> T getActivityModel(Context context, Class<T> provider) {
        if (context instanceof FragmentActivity) {
            return new ViewModelProvider((FragmentActivity) context)
                    .get(provider).initModel();
        } else if (context instanceof ContextWrapper) {
            Logger.info("ModelProvider", "getModel from ContextWrapper BaseContext ");
            return new ViewModelProvider((FragmentActivity) ((ContextWrapper) (context)).getBaseContext())
                    .get(provider).initModel();
        }
        throw new RuntimeException("context or ContextWrapper BaseContext must a FragmentActivity instance");
    }

    /**
     * Not marked MainThread; repeated calls with the same class get the same instance from
     * defaultOwner's store, but initModel still runs on every call.
     */
    public static <T extends BaseViewModel> T getApplicationModel(Class<T> provider) {
        return defaultOwner.getViewModel(provider).initModel();
    }

    @MainThread
    public static <T extends BaseViewModel> T getFragmentModel(Fragment fragment, Class<T> provider) {
        return new ViewModelProvider(fragment).get(provider).initModel();
    }

    public static class AppViewModelOwner implements ViewModelStoreOwner {
        public ViewModelStore store = new ViewModelStore();
        public ViewModelProvider provider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication()));

        public <T extends ViewModel> T getViewModel(Class<T> viewModelClass) {
            return provider.get(viewModelClass);
        }

        @NonNull
        @Override
        public ViewModelStore getViewModelStore() {
            return store;
        }
    }
}
