/*
 * A fragment base that holds an optional presenter, releases the presenter's view reference when
 * the view is torn down, and ties Rx subscriptions to this fragment's lifecycle.
 */
package com.garribex.common.base

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

abstract class BaseMvpFragment<VB : ViewBinding, T : BasePresenter<*>>: BaseFragment<VB>(),BaseView {
    protected var mPresenter:T?=null

    override fun onDestroyView() {
        // The presenter drops its view reference before the superclass teardown runs, and a null
        // presenter is skipped.
        mPresenter?.apply {
            detachView()
        }
        super.onDestroyView()
    }

    /**
     * Streams converted with this are disposed when the fragment reaches ON_DESTROY, which comes
     * after onDestroyView.
     */
    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }


}
