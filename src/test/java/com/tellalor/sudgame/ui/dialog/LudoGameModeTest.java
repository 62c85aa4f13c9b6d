package com.tellalor.sudgame.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sudgame.R;
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel;
import com.tellalor.viewmodel.ViewModelHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import tech.renlefen.mgp.core.ISudFSMStateHandle;

/** J22: before a Ludo game the owner picks its format; the dialog closes once the game starts loading. */
@RunWith(RobolectricTestRunner.class)
public class LudoGameModeTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aPickedFormatGoesToTheGameModelAndTheGameStateClosesTheDialog() {
        FragmentActivity activity = RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room");
        // as SudGameChairsView.showLudoGameModeDialog shows it: classic format, 4 pieces, no props
        LudoGameModeDialog.newInstance("ludo", 1, 4, false).show(activity.getSupportFragmentManager(), "LudoGameModeDialog");
        shadowOf(Looper.getMainLooper()).idle();
        LudoGameModeDialog dialog = (LudoGameModeDialog) activity.getSupportFragmentManager().findFragmentByTag("LudoGameModeDialog");
        assertNotNull(dialog);

        RecyclerView formats = dialog.getRootView().findViewById(R.id.gameFormatRV);
        formats.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        formats.layout(0, 0, 900, formats.getMeasuredHeight());
        formats.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.formatNameTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppGameViewModel game = ViewModelHelper.getActivityModel(activity, AppGameViewModel.class);
        assertEquals(2, game.getLudoGameModeInfoLiveData().getValue().model);
        assertEquals(4, game.getLudoGameModeInfoLiveData().getValue().chessNum);

        // the game SDK tells the app that the game is loading
        game.onGameStateChange(new ISudFSMStateHandle() {
            @Override
            public void success(String dataJson) {
            }

            @Override
            public void failure(String dataJson) {
            }
        }, AppGameViewModel.MG_COMMON_GAME_STATE, "{\"gameState\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LudoGameModeDialog"));
    }
}
