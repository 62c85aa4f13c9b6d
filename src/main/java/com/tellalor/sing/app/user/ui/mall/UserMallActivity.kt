package com.tellalor.sing.app.user.ui.mall

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceLocator
import app.sysmsg.SysMsgEntry
import app.sysmsg.SysMsgView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvenix.core.ui.Prompt
import com.dravivo.common.R
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.mine.wallet.MyWalletPresenter
import com.tellalor.sing.service.user.IJMUserService
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmStoreExt

/**
 * The mall (me tab, profile titles, a friend's zone): the goods the store sells, with their price in
 * gold and how many the user owns, and the user's gold. A goods costing more than the gold held is
 * refused before it is asked for; the store service buys the others and reports the result.
 */
class UserMallActivity : JMCommonBaseActivity<Any, MyWalletPresenter>() {
    private lateinit var goldTV: TextView
    private lateinit var goodsRV: RecyclerView
    private val goodsAdapter = GoodsAdapter()

    override fun createPresenter() = MyWalletPresenter()

    override fun getContentViewId() = R.layout.activity_user_mall

    override fun findView() {
        goldTV = findViewById(R.id.mallGoldTV)
        goodsRV = findViewById(R.id.mallGoodsRV)
    }

    override fun setView() {
        goodsRV.layoutManager = LinearLayoutManager(this)
        goodsRV.adapter = goodsAdapter
        ServiceLocator.getService(SysMsgView::class.java).queryStoreData()
        showGold()
    }

    override fun setListener() {
        goodsAdapter.setOnItemChildClickListener { _, _, position -> buy(goodsAdapter.getItem(position)) }
    }

    fun back(view: View) {
        finish()
    }

    private fun buy(goods: JmStoreExt.JmStore) {
        val gold = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.gold ?: 0
        if (goods.price > gold) {
            Prompt.showDefault(getString(R.string.ToastPrompt_CoinNotEnough))
            return
        }
        ServiceLocator.getService(SysMsgView::class.java).buyGoods(goods.id, 1)
    }

    /** The gold as the wallet answers it (the session keeps it too). */
    private fun showGold() {
        lifecycleScope.launch {
            presenter.getWalletInfo()?.getOrNull()?.let { goldTV.text = it.gold.toString() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreLoaded(store: JmStoreExt.JmGetStoreConfRes) {
        goodsAdapter.setNewInstance(store.store.toMutableList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyResult(result: SysMsgEntry) {
        Prompt.showDefault(result.content)
        ServiceLocator.getService(SysMsgView::class.java).queryStoreData()
        showGold()
    }

    private class GoodsAdapter : BaseQuickAdapter<JmStoreExt.JmStore, BaseViewHolder>(R.layout.item_user_mall_goods) {
        init {
            addChildClickViewIds(R.id.mallBuyBtn)
        }

        override fun convert(holder: BaseViewHolder, item: JmStoreExt.JmStore) {
            holder.setText(R.id.mallGoodsNameTV, item.assetName)
            holder.setText(R.id.mallGoodsPriceTV, item.price.toString())
            holder.setText(R.id.mallGoodsOwnedTV, context.getString(R.string.user_mall_owned, item.buyNum))
        }
    }
}
