/*
 * Holds a nullable view reference that attachView sets and detachView clears, and reports whether
 * a view is currently attached.
 */
package com.garribex.common.base

open class BasePresenter<V: BaseView> {

    protected var mView:V?= null

    fun attachView(view:V){
        mView = view
    }

    fun detachView(){
        mView = null
    }
    val isViewAttached: Boolean
        /**
         * The JvmName keeps this getter from clashing on the JVM with the isViewAttached()
         * function below.
         */
        @JvmName("viewAttached") get() = mView != null

    fun isViewAttached():Boolean{
        return mView != null
    }
}
