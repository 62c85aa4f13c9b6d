/*
 * A base bottom sheet that builds a presenter in onCreate and forwards lifecycle events to it. The
 * view is attached in onCreate and again in onCreateView, because onDestroyView detaches it, so a
 * recreated view is reattached. onDestroy releases and destroys the presenter, then detaches the
 * view.
 */
package com.tellalor.sing.app.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mvp.BasePresenter

abstract class MVPBaseBottomSheetDialog<UIInterface, Presenter : BasePresenter<UIInterface>> :
    BaseBottomSheetDialog() {
    var mPresenter: Presenter? = null

    /**
     * This is called once in each onCreate, and its result replaces mPresenter.
     */
    abstract fun createPresenter(): Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = createPresenter()
        mPresenter?.let {
            // The cast is unchecked, so a subclass that does not implement UIInterface is not
            // caught here.
            @Suppress("UNCHECKED_CAST")
            it.attachView(this as UIInterface)
            it.onCreate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            @Suppress("UNCHECKED_CAST")
            mPresenter?.attachView(this as UIInterface)
            mPresenter?.onCreateView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.let {
            // The presenter is released and destroyed before the view is detached.
            it.release()
            it.onDestroy()
            it.detachView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter?.let {
            it.onDestroyView()
            it.detachView()
        }
    }

    override fun onPause() {
        super.onPause()
        mPresenter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.onResume()
    }
}
