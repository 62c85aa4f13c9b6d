/*
 * Runs Google sign-in by launching the sign-in intent and suspending the caller until the activity
 * result arrives. login sets a busy flag and stores the coroutine continuation. The hosting
 * Activity must then forward its result to onActivityResult, which reads the account from the
 * intent and resumes with a Res carrying the ID token, or with a failed Res. onFail resumes with
 * null instead.
 */
package com.tellalor.login.google

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.tellalor.login.IThirdLogin
import com.tellalor.sing.base.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.log.Logger

class GoogleLogin : IThirdLogin {
    companion object {
        const val TAG = "GoogleLogin"
        /**
         * Request code given to startActivityForResult; onActivityResult only reads results
         * carrying this value.
         */
        const val REQUEST_CODE_GOOGLE_SIGN_IN: Int = 900
    }
    /**
     * Set by login and cleared by onActivityResult; onActivityResult and onFail do nothing while
     * it is false.
     */
    private var isLoginIng :Boolean = false
    private var mSignInClient : SignInClient ?= null
    private var mBeginSignInRequest : BeginSignInRequest ?= null
    private var mGetSignInIntentRequest : GetSignInIntentRequest ?= null
    /**
     * Set by login and resumed by onActivityResult or onFail to hand the Res back to the suspended
     * caller.
     */
    private var mContinuation: CancellableContinuation<IThirdLogin.Res?>? = null

    /**
     * Builds the client and its BeginSignInRequest on the first call only, then returns the cached
     * client. The request allows password and Google ID token credentials for the server client
     * ID, with auto-select on.
     */
    private fun signInClient(activity: Activity): SignInClient {
        if (mSignInClient == null) {
            mSignInClient= Identity.getSignInClient(activity )
            mBeginSignInRequest = BeginSignInRequest.builder()
                .setPasswordRequestOptions(
                    BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build())
                .setGoogleIdTokenRequestOptions(
                    BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(activity.getString(R.string.server_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .setAutoSelectEnabled(true)
                .build()
        }
        return mSignInClient !!
    }
    override suspend fun login(activity: Activity): IThirdLogin.Res? = suspendCancellableCoroutine { continuation ->
        isLoginIng = true
        // The returned account carries an idToken only because requestIdToken is set with the
        // server client ID; email is requested as well.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.server_client_id))
            .requestEmail()
            .build()
        val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        val signInIntent: Intent = googleSignInClient. getSignInIntent()
        // The result comes back through the Activity's onActivityResult, which must pass it here
        // while isLoginIng is still true.
        activity.startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN)

        // resumed later from onActivityResult or onFail
        mContinuation = continuation
    }

    /**
     * Always reports not logged in, since no sign-in state is kept.
     */
    override fun isLogin(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that arrive while no login is pending are ignored, even if they carry the Google
        // request code.
        if (isLoginIng) {
            when (requestCode) {
                REQUEST_CODE_GOOGLE_SIGN_IN -> {
                    try {
                        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                        // getResult throws ApiException when sign-in failed or was cancelled; the
                        // catch below turns that into a failed Res with the exception message.
                        val account = task.getResult(ApiException::class.java)
                        val idToken = account.idToken
                        // Only whether the token is present is logged, never the token itself.
                        Logger.debug(TAG,"onActivityResult idToken :${if (idToken != null) "<redacted>" else null}, "+
                                    "username :${account.email}")

                        // A missing idToken still resumes the caller, but as a failure with an
                        // empty token; a null account id becomes an empty string.
                        if (idToken != null)  mContinuation?.resume(IThirdLogin.Res(true, "", resultCode, idToken, account.id?:""))
                        else  mContinuation?.resume(IThirdLogin.Res(false, "", resultCode, "", account.id?:""))

                    } catch (se: Throwable) {
                        Logger.error(TAG,"Couldn't start One Tap UI: ${se.localizedMessage}" )
                        // The isActive check avoids resuming a continuation that was already
                        // resumed or cancelled.
                        if (mContinuation?.isActive == true) mContinuation?.resume(IThirdLogin.Res(false, se.localizedMessage, resultCode, "", null))
                    }
                }
                else -> {
                    Logger.debug(TAG,"other request" )
                }
            }
            // Cleared for any request code, so an unrelated result ends the pending state without
            // resuming the caller.
            isLoginIng =false
        }
    }

    override fun onFail() {
        if (isLoginIng) {
            // A null result tells the caller the login ended with no outcome. isLoginIng stays
            // true here, so a later onActivityResult is still processed.
            if (mContinuation?.isActive == true) mContinuation?.resume(null)
        }
    }


    private fun signIn(activity: Activity) {
    }
}
