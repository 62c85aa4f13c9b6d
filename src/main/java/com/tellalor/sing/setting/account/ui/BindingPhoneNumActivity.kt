/*
 * Collects a phone number to bind a new number or to change an existing one, depending on intent
 * extras. The area code shown and sent is read from Prop.areaCode, and the country name and flag
 * come from the view model's loadCountryData result. On Next, the trimmed number goes to
 * BindingPhoneViewModel.checkPhoneNumber, whose observed success opens the SMS-code page and whose
 * failures show CheckPhoneFailDialog. A BindingPhoneSuccess event on the EventBus closes the page,
 * so registration in initViewAndData must be paired with the unregister in onDestroy.
 */
package com.tellalor.sing.setting.account.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseActivity
import com.tellalor.base.kt.getString as getExtString
import com.tellalor.base.kt.runOnUiDelay
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import com.tellalor.sing.app.user.ui.setting.data.BindingPhoneSuccess
import com.tellalor.sing.login.Prop
import com.tellalor.sing.login.R
import com.tellalor.sing.login.ui.AreaCodeSelectActivity
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.setting.account.AccountViewModelFactory
import com.tellalor.sing.setting.account.dialog.CheckPhoneFailDialog
import com.tellalor.sing.setting.account.viewmodel.BindingPhoneViewModel
import com.tellalor.sing.util.StatusBarUtils
import org.greenrobot.eventbus.Subscribe
import router.Router
import event.EventBus

class BindingPhoneNumActivity :  BaseActivity(){
    private lateinit var llNext : LinearLayout
    private lateinit var tvAreaCode : TextView
    private lateinit var etInputPhone : EditText
    private lateinit var ivCloseInput : ImageView
    /**
     * Set from the "key_update_phone_num" extra; when true, the old number and area are read and
     * passed to checkPhoneNumber and to the next page.
     */
    private var isUpdatePhone: Boolean=false
    private lateinit var tv_bound_phone_num: TextView
    private lateinit var tv_bound_phone_num_dec: TextView
    /**
     * Defaults to 100 when the extra is absent; it is only forwarded to the code-input page.
     */
    private var goldCount:Int=0
    private var oldPhoneAreaCode :Int=0
    /**
     * Request code for the area picker; onActivityResult matches only on this value.
     */
    val reqCode: Int = 100
    private lateinit var countryNameTV: TextView  //国家名称
    private lateinit var ivArea: ImageView //国旗icon
    private lateinit var llArea: View //选择国旗icon
    private lateinit var viewSelectCountryView: View //国家选择点击事件
    private lateinit var vCloseInputClick: View //清除手机号点击事件
    private  var oldPhoneNum :String=""//修改手机时的旧手机号

    private lateinit var include_title:View
    private var btnBack: View? = null
    private val viewModel: BindingPhoneViewModel by viewModels { AccountViewModelFactory() }
    override fun getLayout(): Int {
        return R.layout.activity_binding_phone_num
    }

    override fun initViewAndData() {
        // Must run before any BindingPhoneSuccess event can arrive, or bindingPhoneSuccess would
        // not be called; it is undone in onDestroy.
        EventBus.register(this)
        include_title=findViewById(R.id.include_title)
        btnBack=findViewById(R.id.btnBack)
        llNext = this.findViewById<View>(R.id.llNext) as LinearLayout
        tvAreaCode = this.findViewById<View>(R.id.tvAreaCode) as TextView
        etInputPhone = this.findViewById<View>(R.id.etInputPhone) as EditText
        ivCloseInput = this.findViewById<View>(R.id.ivCloseInput) as ImageView
        tv_bound_phone_num = this.findViewById<View>(R.id.tv_bound_phone_num) as TextView
        tv_bound_phone_num_dec = this.findViewById<View>(R.id.tv_bound_phone_num_dec) as TextView
        countryNameTV = this.findViewById<View>(R.id.countryNameTV) as TextView
        ivArea = this.findViewById<View>(R.id.ivArea) as ImageView
        llArea= this.findViewById(R.id.llArea)
        viewSelectCountryView= this.findViewById(R.id.viewSelectCountryView)
        vCloseInputClick= this.findViewById(R.id.vCloseInputClick)

        //处理statusbar
        StatusBarUtils.setupTitleBar(this, include_title)

        mImmersionFeature.applyImmersion()
        // Next stays disabled until the TextWatcher sees non-empty text.
        llNext.setEnabled(false)
        tvAreaCode.setText("+${Prop.areaCode}")

        //自动获取焦点并打开键盘
        etInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSet: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(charSet: CharSequence?, start: Int, before: Int, count: Int) {
                // Next and the clear icon both follow whether the text is non-empty, so clearing
                // through vCloseInputClick disables Next again. INVISIBLE keeps the icon's layout
                // space.
                llNext.isEnabled = (charSet != null && charSet.isNotEmpty())
                ivCloseInput.visibility =if(charSet != null && charSet.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })

        etInputPhone.setFocusable(true);
        etInputPhone.setFocusableInTouchMode(true);
        etInputPhone.requestFocus();
        // The keyboard is opened 300 ms after focus is requested above, not at once.
        runOnUiDelay(this, { SoftKeyboardUtil.setKeyboardVisible(etInputPhone, true) }, 300)
        isUpdatePhone= intent?.getBooleanExtra("key_update_phone_num", false)?:false
        goldCount=intent?.getIntExtra("key_money_count", 100)?:100
        // Only in update mode are the title texts replaced and the old number and area loaded.
        if(isUpdatePhone) {
            setUpDatePhoneUI()
        }

        // The result arrives through onGetCountryData, observed in initListener.
        viewModel.loadCountryData()
    }

    private fun setUpDatePhoneUI(){
        tv_bound_phone_num.text=getExtString(R.string.ChangePhoneNumber)
        tv_bound_phone_num_dec.text=getExtString(R.string.PhoneNumberReplacementPrompt)
        oldPhoneNum=intent?.getStringExtra("key_phone_number")?:""
        oldPhoneAreaCode= intent?.getIntExtra("key_phone_area",0)?:0
    }

    override fun initListener() {

        viewModel.onGetCountryData.observe(this, Observer {
            // Re-reads Prop.areaCode on each load, so a code chosen in AreaCodeSelectActivity is
            // shown after onActivityResult reloads the data.
            tvAreaCode.text="+${Prop.areaCode}"
            countryNameTV.text = it.countryEn
            GlideLoader.loadImage(ivArea , JMPathData.getAreaIcon(it.countryEn));

        })


        viewModel.getSmsCodeSuccess.observe(this, Observer { phoneNum->//跳转下个页面
            gotoSmsInputPage(phoneNum)
        })
        viewModel.getSmsCodeFail.observe(this, Observer {
            showCheckFailDialog(it)
        })
        viewModel.phoneNumCheckFail.observe(this, Observer {
            showCheckFailDialog(it)

        })


        llNext.singleClick(2000){//点击

            // Whitespace is trimmed, then leading zeros: " 0123 " gives "0123", then "123". An
            // all-zero input such as "000" is kept whole, so only blank input reaches the
            // empty-number dialog. Whitespace-only text still enables Next through the watcher.
            var  inputNum=etInputPhone.text.trim().toString()
            inputNum=trimZero(inputNum)
            Logger.infoMessage("WOOHOO_LOGIN---去掉前面的0后: "+inputNum)
            if(inputNum.length>0){
                viewModel.checkPhoneNumber(Prop.areaCode,inputNum,isUpdatePhone,oldPhoneNum,oldPhoneAreaCode)
            }else {
                showCheckFailDialog(getExtString(R.string.phone_num_empty))
            }
        }
        // Opens the same picker as viewSelectCountryView, passing the current code under "area".
        llArea.singleClick(){
            val bundle = Bundle()
            bundle.putInt("area", Prop.areaCode)
            openActivityForResult(AreaCodeSelectActivity::class.java, bundle, reqCode)
        }

        viewSelectCountryView.singleClick(){
            val bundle = Bundle()
            bundle.putInt("area", Prop.areaCode)
            openActivityForResult(AreaCodeSelectActivity::class.java, bundle, reqCode)
        }

        vCloseInputClick.singleClick(){
            etInputPhone.setText("")
        }

        btnBack?.singleClick {
            finish()
        }



    }

    private fun gotoSmsInputPage(phoneNum:String){
        // Carries the number, area code, update flag and goldCount to the code-input page under
        // the same keys this page reads.
        Router.getInstance().build("/sing/setting/account/ui/BindingPhoneInputCodeActivity")
            .withString("key_phone_number", phoneNum)
            .withInt("key_phone_area", Prop.areaCode)
            .withBoolean("key_update_phone_num", isUpdatePhone)
            .withInt( "key_money_count", goldCount)
            .navigation(this)
    }

    private fun showCheckFailDialog(msg:String){
        // The message comes from the view model's failure data or from the local empty-number
        // string.
        val dialog = CheckPhoneFailDialog.newInstance(msg)
        dialog.show(supportFragmentManager, "CheckPhoneFailDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so country data reloads on any return from the picker,
        // including a cancel.
        if (requestCode == reqCode) {
            viewModel.loadCountryData()
        }
    }


    //去掉开头的0,全是0时原样返回
    private fun trimZero(str : String): String{
        // Finds the first non-'0' character and cuts before it. For "00456", start becomes 2 and
        // "456" is returned. If every character is '0', start stays 0 and the string is returned
        // unchanged.
        if(TextUtils.isEmpty(str)) return ""
        val len=str.length
        val chars = str.toCharArray()
        var start = 0
        for (i in 0 until len) {
            if ('0' != chars[i]) {
                start = i
                break
            }
        }
        return str.substring(start, len)
    }

    //->事件的订阅
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViewAndData.
        EventBus.unregister(this)
    }

    //绑定成功直接finish 绑定页面
    @Subscribe
    fun bindingPhoneSuccess(data: BindingPhoneSuccess){
        // Closes this page when a later step posts BindingPhoneSuccess.
        finish()
    }


}
