package com.tellalor.sing.app.room.plugin.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalsarel.data.SharedData;
import com.tellalor.sing.app.room.RoomFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** J23: the owner starts a vote on the players seated in the room. */
@RunWith(RobolectricTestRunner.class)
public class StartVoteTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerStartsAVoteOnTheSeatedPlayers() {
        FragmentActivity activity = RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room", 2002, 2003);
        StartVoteFragment vote = new StartVoteFragment();
        vote.show(activity.getSupportFragmentManager(), "StartVoteFragment");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, vote.getSelectedChairs().size());
        vote.voteNameInput.setText("best singer");
        vote.launchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("best singer", SharedData.getInstance().getString("launch_vote_name"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("StartVoteFragment"));
    }
}
