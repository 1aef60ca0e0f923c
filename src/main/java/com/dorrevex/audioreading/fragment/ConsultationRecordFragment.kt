/*
 * A fragment that supplies its layout resource to BaseFragment and is created through getInstance.
 * Its onCreate only calls the superclass, and initView and initData add no behaviour of their own.
 */
package com.dorrevex.audioreading.fragment

import android.os.Bundle
import android.view.View
import com.garribex.common.base.BaseFragment
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.databinding.LayoutConsultationRecordFragmentBinding

class ConsultationRecordFragment : BaseFragment<LayoutConsultationRecordFragmentBinding>() {
    companion object {
        /**
         * Each call returns a new instance with an empty arguments Bundle attached, so arguments
         * is non-null from creation.
         */
        fun getInstance(title: String): ConsultationRecordFragment {
            val sf = ConsultationRecordFragment()
            sf.arguments = Bundle()
            return sf
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    val consultationRecordAdapter by lazy {

    }
    override fun getLayoutId(): Int {
        return R.layout.layout_consultation_record_fragment
    }
    var mDate: MutableList<String> = mutableListOf("1","2","3","4","5")
    override fun initView(view: View) {
    }

    override fun initData() {
    }
}
