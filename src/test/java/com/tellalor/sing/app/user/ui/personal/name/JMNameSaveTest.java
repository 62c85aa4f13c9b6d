package com.tellalor.sing.app.user.ui.personal.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.dravivo.common.R;
import com.tellalor.sing.app.common.publishPhoto.JMPublishPhotoView;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyUserinfoActivity;
import com.tellalor.sing.app.user.ui.personal.JMEditEditPersonalInfoActivity;
import com.tellalor.sing.app.user.ui.personal.autograph.JMSignActivity;
import com.tellalor.sing.app.user.ui.personal.voice.RecordVoiceViewModel;
import com.tellalor.sing.login.ui.AreaCodeSelectActivity;
import com.tellalor.sing.util.VoiceRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmUserExt;

/**
 * From the me tab, the own profile's edit button opens the editor; an avatar picked is uploaded
 * to the object store and shown from there, a photo added is counted; a new name (one over the limit refused) and a signature
 * are saved on the server, each screen closes; a country is picked from the zones the server serves;
 * the voice intro's meter shows, and drops to the silence the mic hears once recording; the take
 * uploaded is kept as the user's voice, which another user viewing the profile gets with the avatar;
 * the me tab shown again shows the avatar, and the profile opened again shows them.
 */
@RunWith(RobolectricTestRunner.class)
// the recorder reads the device's clock, which the looper's time moves here
@Config(instrumentedPackages = "com.tellalor.sing.util.VoiceRecorder")
public class JMNameSaveTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aSavedNameAndSignatureShowOnTheProfile() throws Exception {
        AppServer server = LocalServer.start();
        Activity hall = Walk.signIn(server, "500000037", "Samir");
        Accounts.User user = server.accounts.byPhone(Accounts.phoneKey(966, "500000037"));
        View me = JMInfoFragmentTest.meTab(hall);
        me.findViewById(R.id.user_info_head_iv).performClick();
        Walk.tap(Walk.follow(JMMyUserinfoActivity.class), R.id.zone_edit_iv);
        JMEditEditPersonalInfoActivity editor = Walk.follow(JMEditEditPersonalInfoActivity.class);
        // the avatar row opens the system picker (the user has let the app read pictures)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // taps are throttled
        Walk.tap(editor, R.id.rlHeadIcon);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        File face = Walk.pick(editor, picker, "face.png");
        View avatar = editor.findViewById(R.id.playerAvatar);
        assertTrue("the avatar is not shown from the store", LocalServer.await(() -> loads(avatar, server.uploads.file(user.id, 2))));

        // a photo for the profile: the add cell opens the picker, the photo is uploaded and counted
        TextView photoCount = editor.findViewById(R.id.picCountTV);
        assertTrue(LocalServer.await(() -> "（0/8）".contentEquals(photoCount.getText())));
        RecyclerView photos = editor.findViewById(R.id.publishPhotoView);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent photoPicker = shadowOf(editor).getNextStartedActivityForResult().intent;
        Walk.result(editor, photoPicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        assertTrue("the photo is not counted", LocalServer.await(() -> "（1/8）".contentEquals(photoCount.getText())));
        assertEquals(server.uploads.file(user.id, 17), ((JMPublishPhotoView) photos).getRealImageList().get(0).getImageUrl());

        Walk.tap(editor, R.id.rlNickname);
        JMNameActivity name = Walk.follow(JMNameActivity.class);
        EditText nameText = name.findViewById(R.id.editText);
        nameText.setText("abcdefghijklmnopqrstuvwxyz");
        Walk.tap(name, R.id.tvMore);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Input_Limit1), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        nameText.setText("Samira");
        Walk.tap(name, R.id.tvMore);
        assertTrue(LocalServer.await(name::isFinishing));
        assertEquals("Samira", user.nickname);

        Walk.tap(editor, R.id.rlSign);
        JMSignActivity sign = Walk.follow(JMSignActivity.class);
        ((EditText) sign.findViewById(R.id.editText)).setText("Singing at night");
        Walk.tap(sign, R.id.tvMore);
        assertTrue(LocalServer.await(sign::isFinishing));

        // the country row: the zones the server serves (GetUserZone); the one picked is saved
        server.account.addZone(212, "Morocco");
        Walk.tap(editor, R.id.rlCity);
        AreaCodeSelectActivity areas = Walk.follow(AreaCodeSelectActivity.class);
        RecyclerView rows = areas.findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> rows.getChildCount() == 4));
        rows.getChildAt(3).performClick();
        Walk.back(areas, editor);
        assertEquals("Morocco", ((TextView) editor.findViewById(R.id.playerArea)).getText().toString());
        assertTrue(LocalServer.await(() -> user.properties.get(5) != null && "212".equals(user.properties.get(5).strValue)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // taps are throttled
        Walk.tap(editor, R.id.voiceInfoContainer);
        DialogFragment voice = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("RecordVoiceDialog");
        ImageView meter = voice.requireView().findViewById(R.id.micEnabledIV);
        assertEquals(8500, meter.getDrawable().getLevel());
        voice.requireView().findViewById(R.id.actionBtnIV).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10, meter.getDrawable().getLevel());
        // a take of 6 s or more, stopped and uploaded: the recorder's file is written here (no microphone on this host)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        voice.requireView().findViewById(R.id.actionBtnIV).performClick();
        Field recorderField = RecordVoiceViewModel.class.getDeclaredField("mRecorder");
        recorderField.setAccessible(true);
        VoiceRecorder recorder = (VoiceRecorder) recorderField.get(new ViewModelProvider(editor).get(RecordVoiceViewModel.class));
        Files.write(new File(recorder.filePath).toPath(), new byte[2048]);
        voice.requireView().findViewById(R.id.btnDoneRecordVoice).performClick();
        String uploaded = RuntimeEnvironment.getApplication().getString(R.string.upload_voice_successfully);
        assertTrue(LocalServer.await(() -> uploaded.equals(ShadowToast.getTextOfLatestToast())));
        // another user viewing the profile gets the voice kept from the upload, and the avatar
        JmUserExt.JmPlayerReq ask = new JmUserExt.JmPlayerReq();
        ask.id = user.id;
        JmUserExt.JmPlayerRes kept = new Client(server, "500000038", "Lina").call("user.UserExtObj", "GetPlayer", ask, new JmUserExt.JmPlayerRes());
        assertEquals(server.uploads.file(user.id, 8), kept.userInfo.voiceUrl);
        assertEquals(recorder.getElapsedSeconds(), kept.userInfo.voiceTime);
        assertEquals(server.uploads.file(user.id, 2), kept.player.icon);

        // the me tab, shown again, and the profile show the new avatar
        Walk.tap(hall, R.id.ll_hall_ent);
        View head = JMInfoFragmentTest.meTab(hall).findViewById(R.id.user_info_head_iv);
        assertTrue("the me tab keeps the old avatar", LocalServer.await(() -> loads(head, server.uploads.file(user.id, 2))));
        head.performClick();
        JMMyUserinfoActivity profile = Walk.follow(JMMyUserinfoActivity.class);
        View icon = profile.findViewById(R.id.zone_player_icon_iv);
        assertTrue("the profile keeps the old avatar", LocalServer.await(() -> loads(icon, server.uploads.file(user.id, 2))));
        TextView shownName = profile.findViewById(R.id.zone_player_name_tv);
        assertTrue(LocalServer.await(() -> "Samira".contentEquals(shownName.getText())));
        View page = profile.getWindow().getDecorView();
        assertTrue(LocalServer.await(() -> shows(page, R.id.tv_sign, "Singing at night")));
    }

    /** Whether the picture the view loaded (once the looper ran a while) is the upload under this key. */
    public static boolean loads(View view, String key) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Object load = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return key != null && load instanceof Request && ((Request) load).isComplete() && load.toString().contains(key);
    }

    /** Whether a view of this id under root shows the text. */
    static boolean shows(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), id, text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
