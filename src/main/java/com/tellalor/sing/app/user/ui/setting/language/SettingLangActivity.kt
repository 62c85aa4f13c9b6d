/*
 * Shows a language settings screen offering English and Arabic, with a selection indicator for
 * each. setView reads the stored language and marks the matching indicator. Tapping either row
 * opens a confirmation dialog. Only on confirmation does the dialog apply the locale through
 * LocaleUtils, update the indicators, close the screen and post a LanguageChangedEvent. The
 * lateinit view fields are assigned in findView, so setListener and setView rely on it having run
 * first.
 */
package com.tellalor.sing.app.user.ui.setting.language

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import com.dalsarel.data.SharedData
import com.ruffian.library.widget.RView
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.user.ui.setting.SettingSubPageActivity
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import app.model2.LanguageChangedEvent
import app.util.LocaleUtils
import event.EventBus
import java.util.Locale

/**
 *
 * 语言设置界面
 */
class SettingLangActivity : SettingSubPageActivity<Any, LanguagePresenter>() {

    private lateinit var flCommonTitleBar: FrameLayout
    private lateinit var tvTitle: TextView
    private lateinit var btnBack: ImageView

    private lateinit var langEnContainer: ConstraintLayout
    private lateinit var langArContainer: ConstraintLayout

    private lateinit var viewEn: RView
    private lateinit var viewAr: RView

    /**
     * Any value other than LANG_AR selects English, so a stored or default code such as "fr" shows
     * English as chosen.
     */
    private fun onSelectLang(lang: String) {
        if (LANG_AR == lang) {
            viewAr.isSelected = true
            viewEn.isSelected = false
        } else {
            viewAr.isSelected = false
            viewEn.isSelected = true
        }
    }

    private fun showSettingLangConfirmDialog(lang: String) {
        val dialog = NormalTipDialog(this)
        dialog.setContent(AppEnv.getString(R.string.LanguageSet_Prompt))
        // Nothing is applied until the user confirms; dismissing the dialog leaves the language
        // and both indicators as they were.
        dialog.setSureListener {
            LocaleUtils.setLanguage(this, lang, "")
            onSelectLang(lang)
            // finish() only requests closing, so the indicator update above and the event posted
            // below still run in this callback.
            finish()
            EventBus.post(LanguageChangedEvent())
        }
        dialog.show()
    }

    override fun findView() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvTitle = findViewById(R.id.tvTitle)
        btnBack = findViewById(R.id.btnBack)

        langEnContainer = findViewById(R.id.langEnContainer)
        langArContainer = findViewById(R.id.langArContainer)

        viewAr = findViewById(R.id.viewAr)
        viewEn = findViewById(R.id.viewEn)
    }

    override fun setListener() {
        btnBack.singleClick {
            finish()
        }

        // Tapping the already selected language still opens the dialog and, if confirmed, applies
        // it again.
        langEnContainer.singleClick {
            showSettingLangConfirmDialog(LANG_EN)
        }

        langArContainer.singleClick {
            showSettingLangConfirmDialog(LANG_AR)
        }
    }

    override fun setView() {
        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
        StatusBarUtils.applyStatusBarStyle(this)
        tvTitle.text = resources.getText(R.string.LanguageSet)

        // With no "CURRENT_LANGUAGE" stored, the device locale's language code is used; for
        // example, a device set to Arabic gives "ar" and marks the Arabic row.
        val lang = SharedData.getInstance() .getString("CURRENT_LANGUAGE", Locale.getDefault().language)
        onSelectLang(lang)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_setting_language
    }

    override fun createPresenter(): LanguagePresenter {
        return LanguagePresenter()
    }

    companion object {
        /**
         * These codes are both compared with the stored value and passed to
         * LocaleUtils.setLanguage.
         */
        const val LANG_EN = "en"
        const val LANG_AR = "ar"
    }
}
