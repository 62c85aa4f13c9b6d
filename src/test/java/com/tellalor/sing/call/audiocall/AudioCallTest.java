package com.tellalor.sing.call.audiocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravivo.common.R;
import com.renvovia.basic.Ret;
import com.tellalor.sing.app.im.SignedInUser;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.event.JMEventProfile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.ImFunctions;
import appserver.LocalServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pb.nano.JmCallsvcExt;

/** J33: a voice call placed on the server, shown ringing, and cancelled by the caller before it is answered. */
@RunWith(RobolectricTestRunner.class)
public class AudioCallTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theCallerCancelsARingingCall() throws Exception {
        server = LocalServer.start();
        SignedInUser.signIn(server, "5550105", "Ann");
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(86, "5550106"));
        // what the chat's call button does first: the server places the call (ChatFragment.audioCall)
        CompletableFuture<Ret<JmCallsvcExt.CallOther1V1Res>> placed = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().makeCall(bob.id, 2, 0, cont));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(LocalServer.await(placed::isDone));
        JmCallsvcExt.CallOther1V1Res call = placed.get().getOrNull();
        ImFunctions.Call onServer = server.im.calls().get(call.channel);
        assertEquals(2, onServer.type);

        JMEventProfile.VCEventPushData data = new JMEventProfile.VCEventPushData();
        data.setChannel(call.channel);
        data.setCallerName("Bob");
        data.setReceiverId(bob.id);
        data.setPayId(call.payId);
        data.setIncomeId(call.incomeId);
        JMEventProfile.ViewCallEvent event = new JMEventProfile.ViewCallEvent(data);
        event.setAppId(call.appId);
        event.setToken(call.token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioCallActivity.class)
                .putExtra("type", 0).putExtra("data", event).putIntegerArrayListExtra("USER_PRIVILEGES", new ArrayList<>());
        // the device plays the ringing tone (Robolectric's player needs to be told there is a sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AudioCallActivity screen = Robolectric.buildActivity(AudioCallActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnDisconnect).performClick();

        assertTrue(LocalServer.await(() -> onServer.endedAt > 0));
        // the screen closes two seconds after the server's answer
        assertTrue(LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.isFinishing();
        }));
    }
}
