/*
 * RecyclerView view holder whose protected constructor leaves creation to subclasses and
 * same-package code.
 */
package com.tellalor.sing.app.common.kerry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class JMSectionViewHolder extends RecyclerView.ViewHolder {

    protected JMSectionViewHolder(View itemView) {
        super(itemView);
    }

}
