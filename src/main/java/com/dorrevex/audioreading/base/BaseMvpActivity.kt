/*
 * Abstract base for view-binding activities that hold a presenter of type T. Only subclasses can
 * set mPresenter, onDestroy detaches its view before the base teardown runs, and bindAutoDispose
 * hands out Rx converters scoped to this activity's lifecycle.
 */
package com.dorrevex.audioreading.base

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.garribex.common.base.BasePresenter
import com.garribex.common.base.BaseView

/**
 * activity的基类  处理一下bindviewbinding  presenter
 */
public abstract class BaseMvpActivity<VB : ViewBinding, T : BasePresenter<*>>() : BaseActivity<VB>(),
    BaseView {
    public var mPresenter: T? = null
        protected set
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onDestroy() {
        // Runs before super.onDestroy, so the presenter releases this view while the activity is
        // still alive; a null presenter is skipped.
        mPresenter?.detachView()
        super.onDestroy()
    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams bound with this converter are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }
}
