/*
 * A bottom-sheet dialog that lets the user choose a call-online time option from a two-column grid
 * and then tap a quick-call button. newInstance stores the open source in the arguments and
 * attaches a bottom config with a 0.7 dim amount. initView runs four steps in order: read the
 * arguments, set up the grid and its adapter, fill it with four fixed options, then wire the
 * button. The adapter's click callback writes selectedOption, and the button reads it, showing a
 * prompt toast while nothing is selected.
 */
package zyxd.fish.imnewlib.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.decorate.GridItemSpaceDecoration
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

import zyxd.fish.imnewlib.adapter.CallOnlineOptionAdapter
import zyxd.fish.imnewlib.bean.CallOnlineOption
import zyxd.fish.imnewlib.databinding.DialogCallOnlineBinding

/**
 * 在线召唤弹窗
 */
class CallOnlineDialog : BaseDialogFragment() {
    companion object {
        private const val TAG = "CallOnlineDialog"

        fun newInstance(source: String = ""): CallOnlineDialog {
            val frag = CallOnlineDialog()
            val params = Bundle()
            params.putString("intent_open_source", source)
            frag.arguments = params
            val configStyle = ConfigStyle.BOTTOM
            configStyle.dimAmount = 0.7f // 透明度
            frag.config = configStyle
            return frag
        }
    }

    private lateinit var mBinding: DialogCallOnlineBinding
    private var mSource: String = ""
    /**
     * Holds the option the user last picked. The button handler treats null as "no time chosen
     * yet".
     */
    internal var selectedOption: CallOnlineOption? = null

    private val mOptionAdapter by lazy {
        CallOnlineOptionAdapter {
            selectedOption = it
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = DialogCallOnlineBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initRecyclerView()
        loadContent()
        registerViewClick()
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun initArgs() {
        arguments?.let {
            // The current value is passed as the default, so a missing key leaves the source as
            // the empty string.
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    private fun initRecyclerView() {
        mBinding.rvCallOnlineOptions.apply {
            val gridLayoutManager = GridLayoutManager(context, 2)
            // Every item takes one of the two spans, so options sit two per row; the four options
            // fill two rows.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
            layoutManager = gridLayoutManager
            // Span count 2 here must match the GridLayoutManager's span count, or the spacing will
            // be uneven.
            addItemDecoration(GridItemSpaceDecoration(2, ArmsUtils.dp2px(8), ArmsUtils.dp2px(10)))
            adapter = mOptionAdapter
        }
    }

    private fun loadContent() {
        val optionList = mutableListOf<CallOnlineOption>()
        optionList.add(CallOnlineOption(60, "60分钟内必回", "52", "金币", false, false))
        optionList.add(CallOnlineOption(30, "30分钟内必回", "188", "金币", false, true))
        optionList.add(CallOnlineOption(10, "10分钟内必回", "289", "金币", false, false))
        optionList.add(CallOnlineOption(5, "5分钟内必回", "光速召唤", "", true, false))
        // Starts the selection at the first option flagged isSelected, or null if none is flagged.
        // This must run before the user taps the button, so a preset choice is usable without a
        // click.
        selectedOption = optionList.firstOrNull { it.isSelected }
        mOptionAdapter.setNewInstance(optionList)
    }

    private fun registerViewClick() {
        mBinding.tvQuickCall.setOnClickListener {
            selectedOption?.let {
                onQuickCallClick(it.callId)
            } ?: run {
                ToastUtil.showToast("请选择召唤时间")
            }
        }
    }

    private fun onQuickCallClick(selectTime: Int) {
        ToastUtil.showToast("召唤成功")
    }
}
