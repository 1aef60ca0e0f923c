/*
 * Callbacks a presenter can invoke on its view: loading state, error messages and lifecycle-bound
 * disposal.
 */
package com.garribex.common.base

import autodispose2.AutoDisposeConverter

interface BaseView {

    fun showLoading()

    fun hideLoading()

    fun onError(errMessage:String)

    fun <T> bindAutoDispose(): AutoDisposeConverter<T>
}
