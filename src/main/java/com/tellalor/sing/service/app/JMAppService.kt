/*
 * Runs the app's core session service. onStart builds one AppSession, hands it to the device,
 * basic-manager, push and maintenance components, then calls initBefore, which starts them and
 * asks the dynamic config controller for the "base" config. The getters expose these objects
 * through AppSessionProvider, and the lifecycle callbacks set the session's foreground flag or
 * forward login to the basic manager. Every component sits in a nullable field read with !!, so
 * every callback and getter needs onStart to have run first. Two nested helpers serve HTTPS: a
 * trust manager that delegates to the platform default, and an SSL socket factory that takes its
 * SNI name from a connection's Host header.
 */
package com.tellalor.sing.service.app

import android.net.SSLCertificateSocketFactory
import com.renvovia.app.BaseApplication
import com.tellalor.sing.service.app.basicmgr.BasicManagerProvider
import com.tellalor.sing.service.app.basicmgr.ConfigManager
import com.tellalor.sing.service.app.basicmgr.DeviceInfoManager
import com.tellalor.sing.service.app.basicmgr.JMDyConfigCtrl
import com.tellalor.sing.service.app.basicmgr.StartupCallback
import com.tellalor.sing.service.app.basicmgr.SystemMaintainController
import com.tellalor.sing.service.app.basicmgr.SystemPushManager
import core.AppBasicMgrImpl
import core.AppSession
import core.AppSessionApi
import session.AppSessionProvider
import app.init.AppEnv
import app.log.Logger
import app.service.BaseService
import app.service.IService
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class JMAppService : BaseService(), AppSessionProvider {
    override fun onBackground() {
        super.onBackground()
        // Throws NullPointerException if called before onStart has created the session, as do the
        // other callbacks and getters.
        mAppSession!!.sessionApi.isForeground = false
    }

    override fun onForeground() {
        super.onForeground()
        Logger.debugMessage(" systemMaitain app--前台")
        mAppSession!!.sessionApi.isForeground = true
    }

    override fun onLogin() {
        super.onLogin()
        Logger.info(TAG, "onLogin")
        mAppBasicMgr!!.basicManager.onLogin()
    }


    /**
     * The session is created first because the device, basic and push managers all take it in
     * their constructors. The device manager is attached to the basic manager before initBefore
     * starts it.
     */
    override fun onStart(vararg args: IService?) {
        super.onStart(*args)
        AppEnv.init(BaseApplication.getApplication())
        mAppSession = AppSession()
        mDeviceManager = DeviceInfoManager(mAppSession)
        mAppBasicMgr = AppBasicMgrImpl(mAppSession)
        mAppBasicMgr!!.setDeviceManager(mDeviceManager)
        mAppPush = SystemPushManager(mAppSession)
        mSysMaintain = SystemMaintainController()
        mDyConfigCtrl = JMDyConfigCtrl()
        // Gives the maintenance controller the session before initBefore starts the managers and
        // the config query.
        setSession()
        initBefore()
    }

    /**
     * 把session信息传给系统维护模块
     */
    private fun setSession() {
        mSysMaintain!!.setMaintainInfo(mAppSession)
    }

    override fun getAppBasicMgr(): BasicManagerProvider {
        return mAppBasicMgr!!
    }

    override fun getAppSession(): AppSessionApi {
        return mAppSession!!
    }

    override fun getDyConfigCtrl(): ConfigManager {
        return mDyConfigCtrl!!
    }

    private val logTag: String = "JMAppService"

    /**
     * Inside the class this member shadows the companion constant, so the logging calls here use
     * the tag "JMAppService", not "AppService".
     */
    val TAG: String
        get() = logTag

    private var mAppSession: AppSession? = null
    private var mAppBasicMgr: AppBasicMgrImpl? = null
    private var mAppPush: SystemPushManager? = null
    private var mDyConfigCtrl: ConfigManager? = null
    private var mSysMaintain: SystemMaintainController? = null
    private var mDeviceManager: DeviceInfoManager? = null

    /**
     * app主动初始化模块在这里
     */
    private fun initBefore() {
        Logger.info(TAG, "initBefore")
        mAppPush!!.registerPushHandlers()
        // The same basic manager is initialized before it is started.
        mAppBasicMgr!!.basicManager.initialize()
        mAppBasicMgr!!.basicManager.start()
        mDyConfigCtrl!!.queryConfig("base")
    }

    override fun getMaintainCtr(): StartupCallback {
        return mSysMaintain!!
    }

    /**
     * Despite its name, it makes no trust decision of its own: each check goes to the platform
     * default X509 trust manager, so an untrusted chain still throws CertificateException.
     */
    class TrustAllManager : X509TrustManager {
        /**
         * A null KeyStore makes the factory load the system default trust store. The first X509
         * manager found is used, and first() throws if there is none.
         */
        private val defaultTrustManager: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                init(null as KeyStore?)
                trustManagers.filterIsInstance<X509TrustManager>().first()
            }

        override fun checkClientTrusted(
            certificates: Array<X509Certificate>?,
            authType: String?
        ) {
            defaultTrustManager.checkClientTrusted(certificates, authType)
        }

        override fun checkServerTrusted(
            certificates: Array<X509Certificate>?,
            authType: String?
        ) {
            defaultTrustManager.checkServerTrusted(certificates, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return defaultTrustManager.acceptedIssuers
        }
    }

    /**
     * Builds TLS sockets for one connection, using the name in its Host request property, so a
     * request addressed by IP can still send the right SNI and be checked against the certificate
     * name. Only the layered createSocket overload returns a socket: the other overloads return
     * null, and both cipher-suite lists are empty.
     */
    internal class TlsSniSocketFactory(private val conn: HttpsURLConnection) : SSLSocketFactory() {
        private val tag = TlsSniSocketFactory::class.java.simpleName
        var hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

        @Throws(IOException::class)
        override fun createSocket(): Socket? {
            return null
        }

        @Throws(IOException::class)
        override fun createSocket(plainSocket: Socket, host: String?, port: Int, autoClose: Boolean): Socket {
            var host: String? = host
            val maybeHostname = conn.getRequestProperty("Host")
            if (maybeHostname != null) {
                host = maybeHostname
            }
            Logger.debug(tag, "customized createSocket. host: $host")
            // The remote address is read before the plain socket may be closed, and a new SSL
            // socket is then opened to that address and the same port.
            val address = plainSocket.inetAddress
            if (autoClose) {
                // we don't need the plainSocket
                plainSocket.close()
            }
            // create and connect SSL socket, but don't do hostname/certificate verification yet
            val sslSocketFactory = SSLCertificateSocketFactory.getDefault(0) as SSLCertificateSocketFactory
            val ssl = sslSocketFactory.createSocket(address, port) as? SSLSocket
            // enable TLSv1.1/1.2 if available
            if (ssl != null) {
                // Turns on every TLS protocol the socket supports, not only the defaults.
                ssl.enabledProtocols = ssl.supportedProtocols.filter { it.startsWith("TLS") }.toTypedArray()
            }
            // set up SNI before the handshake
            Logger.debug(tag, "Setting SNI hostname")
            sslSocketFactory.setHostname(ssl, host)
            // verify hostname and certificate
            val session = ssl?.session
            // A failed check throws only when a host name is known; the socket is closed before
            // the exception is thrown.
            if (!hostnameVerifier.verify(host, session) && host != null) {
                ssl?.close()
                throw SSLPeerUnverifiedException("Cannot verify hostname: $host")
            }
            Logger.debug(tag, "Established " + session?.protocol + " connection with " + session?.peerHost +
                    " using " + session?.cipherSuite)
            return ssl!!
        }

        override fun getDefaultCipherSuites(): Array<String> {
            return arrayOf()
        }

        override fun getSupportedCipherSuites(): Array<String> {
            return arrayOf()
        }

        @Throws(IOException::class, UnknownHostException::class)
        override fun createSocket(host: String?, port: Int): Socket? {
            return null
        }

        @Throws(IOException::class, UnknownHostException::class)
        override fun createSocket(
            host: String?, port: Int, localHost: InetAddress?, localPort: Int
        ): Socket? {
            return null
        }

        @Throws(IOException::class)
        override fun createSocket(host: InetAddress?, port: Int): Socket? {
            return null
        }

        @Throws(IOException::class)
        override fun createSocket(
            address: InetAddress?, port: Int,
            localAddress: InetAddress?,
            localPort: Int
        ): Socket? {
            return null
        }

    }

    companion object {
        const val TAG: String = "AppService"
    }
}
