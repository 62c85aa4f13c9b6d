/*
 * Drives how a room's seat area is drawn: which badge each seat and the owner's seat carry, what
 * the mic and speaking indicators show, which background the room uses, and where emoji and
 * dragon-ball messages appear. Badges follow a cascade read from a player's flags and flags2 bit
 * sets through the user service. A love icon wins; failing that comes the week-winner or week-star
 * layer, then an angel icon sized by which angel bit is set. An owner seat effect, when present,
 * takes the place of the whole cascade. Backgrounds come from the room theme's background entry
 * (image file, SVGA file or colour string), falling back to the current seat style's image or the
 * presenter's default icon. The application-scoped RoomSettingViewModel holds the shared state,
 * the seat style and the guest list.
 */
package app.room.background;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalsarel.core.ResourceTool;
import com.dalsarel.events.LoadRoomBgImageFailedEvent;
import com.dalsarel.image.glide.GlideLoader;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.room.JMRoomActivityPresenter;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.app.room.main.chair.intimatechair.JXRoomIntimateView;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomCommonEffectView;
import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter;
import com.tellalor.sing.app.room.main.operation.rankmic.RoomMicCallback;
import com.tellalor.sing.app.room.main.rolebottomview.JXRoleManager;
import com.tellalor.sing.app.room.plugin.emoji.EmojiManager;
import com.tellalor.sing.app.room.setting.RoomSettingViewModel;
import com.tellalor.sing.app.theme.AppThemeManager;
import com.tellalor.sing.app.theme.data.AppThemeConfig;
import com.tellalor.sing.app.theme.data.BackgroundResInfo;
import com.tellalor.sing.app.theme.data.PageThemeResInfo;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.DragonBallEvent;
import com.tellalor.sing.service.room.basicmgr.MicQueueFailedEvent;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.viewmodel.ViewModelHelper;
import com.dravivo.common.R;

import app.avatar.AvatarLoader;
import player.effect.PlayerEffectProvider;
import event.EventBus;
import image.callback.BitmapLoadListener;
import app.room.intimate.IntimateRoomPresenter;
import app.log.Logger;
import app.room.presenter.RoomOwnerPresenter;
import app.service.ServiceLocator;
import com.tellalor.sing.util.ResourceUtils;
import app.util.ImageUtils;
import app.util.LocaleUtils;

import java.io.File;
import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;

/**
 * Abstract base for a RoomChairView. Subclasses inherit the seat, owner and background logic below
 * and must supply findEmptyChairPosition. They may also override public hooks such as
 * isChairPlayerMystery or setRoomOwnerOnline.
 */
public abstract class RoomViewBasePattern implements RoomChairView {
    public static final String TAG = "b";

    /**
     * Application-scoped, so every pattern instance reads the same seat style and guest list.
     * setupDefaultBg and showNoPlayerChairView read the seat style; showChairInfo reads the guest
     * list.
     */
    public RoomSettingViewModel roomSettingViewModel = ViewModelHelper.getApplicationModel(RoomSettingViewModel.class);

    public AnimationDrawable frameAnim;

    /**
     * Built lazily on the first updateBottomsUi call and then kept. Later calls reuse the manager
     * created with the first presenter passed in.
     */
    private JXRoleManager mRoleManager;

    /**
     * A successful bitmap load needs no action here. A failed one is broadcast as
     * LoadRoomBgImageFailedEvent, so listeners elsewhere can react. The field is set to null by
     * onDestroy.
     */
    public BitmapLoadListener mImageLoaderCallback = new BitmapLoadListener() {
        @Override
        public void onFinish(Bitmap bmp) {
        }

        @Override
        public void onError(String msg) {
            EventBus.post(new LoadRoomBgImageFailedEvent());
        }
    };

    /**
     * Layout for the owner seat's angel icon. Height is fixed at 63dp and width scales by v/155.
     * For example, v=190 gives 63*190/155 ≈ 77.2dp, v=200 gives ≈ 81.3dp and v=175 gives ≈ 71.1dp
     * before conversion to pixels.
     */
    private FrameLayout.LayoutParams getHeadParams(float v) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ResourceTool.dp2px(63 * v / 155.f);
        params.height = ResourceTool.dp2px(63);
        params.gravity = Gravity.CENTER;
        params.topMargin = ResourceTool.dp2px(1);
        return params;
    }

    /**
     * Same scheme as getHeadParams on a 50dp base for the chair angel icon. For example, v=190
     * gives 50*190/155 ≈ 61.3dp, v=200 gives ≈ 64.5dp and v=175 gives ≈ 56.5dp wide.
     */
    private FrameLayout.LayoutParams getParams(float v) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ResourceTool.dp2px(50 * v / 155.f);
        params.height = ResourceTool.dp2px(50);
        params.gravity = Gravity.CENTER;
        params.topMargin = ResourceTool.dp2px(1);
        return params;
    }

    /**
     * Bits 12, 13 and 14 are tested in that order and the first one set decides the icon width. If
     * bits 13 and 14 are both set, the 200 width from bit 13 is used. With none of the three set,
     * the angel view is hidden. This is reached from setWeekStar when no week-star bit is set.
     */
    private void setAngel(JXRoomCommonEffectView v, long flag) {
        boolean b = getFlag(flag, 12L);
        boolean b1 = getFlag(flag, 13L);
        boolean b2 = getFlag(flag, 14L);

        if (b) {
            v.mAngelView.setLayoutParams(getParams(190));
            v.mAngelView.setVisibility(View.VISIBLE);
        } else if (b1) {
            v.mAngelView.setLayoutParams(getParams(200));
            v.mAngelView.setVisibility(View.VISIBLE);
        } else if (b2) {
            v.mAngelView.setLayoutParams(getParams(175));
            v.mAngelView.setVisibility(View.VISIBLE);
        } else {
            v.mAngelView.setVisibility(View.GONE);
        }
    }

    /**
     * Owner-seat counterpart of setAngel, using the larger head params. It does nothing when the
     * presenter has no view yet, so visibility is left as it was.
     */
    private void setAngle(RoomOwnerPresenter v, long flag) {
        if (v.getView() == null)
            return;

        boolean b = getFlag(flag, 12L);
        boolean b1 = getFlag(flag, 13L);
        boolean b2 = getFlag(flag, 14L);

        if (b) {
            v.setAngelLayoutParams(getHeadParams(190));
            v.setAngelIconVisibility(View.VISIBLE);
        } else if (b1) {
            v.setAngelLayoutParams(getHeadParams(200));
            v.setAngelIconVisibility(View.VISIBLE);
        } else if (b2) {
            v.setAngelLayoutParams(getHeadParams(175));
            v.setAngelIconVisibility(View.VISIBLE);
        } else {
            v.setAngelIconVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the seats through the chair presenter's replaceGvAll; nothing else is done here.
     */
    public void updateIntimate(JXRoomChairViewPresent viewPresent) {
        viewPresent.replaceGvAll();
    }

    /**
     * Asks the current user session's flag helper whether bit pos is set in flag. This class uses
     * it on a player's flags value.
     */
    public boolean getFlag(long flag, long pos) {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(flag, pos);
    }

    /**
     * Same as getFlag but through hasBitMasked. This class uses it on a player's flags2 value.
     */
    public boolean getFlag2(long flag, long pos) {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBitMasked(flag, pos);
    }

    /**
     * Bit 18 outranks the week-star bits: the winner layer is shown, the star hidden and the
     * method returns without touching the angel. Otherwise the winner is hidden, and any of bits
     * 6, 7 or 8 shows the star. With none of them set, the star is hidden and the angel decision
     * runs. The angel view is not hidden on the star path here; setChiarItemViewLoveIcon hides it
     * before calling in.
     */
    private void setWeekStar(JXRoomCommonEffectView v, long flag) {
        if (getFlag(flag, 18L)) {
            v.mWeekWinner.setVisibility(View.VISIBLE);
            v.mWeekStar.setVisibility(View.GONE);
            return;
        }
        v.mWeekWinner.setVisibility(View.GONE);

        boolean b1 = getFlag(flag, 6L);
        boolean b2 = getFlag(flag, 7L);
        boolean b3 = getFlag(flag, 8L);
        if (b1) {
            v.mWeekStar.setVisibility(View.VISIBLE);
        } else if (b2) {
            v.mWeekStar.setVisibility(View.VISIBLE);
        } else if (b3) {
            v.mWeekStar.setVisibility(View.VISIBLE);
        } else {
            v.mWeekStar.setVisibility(View.GONE);
            setAngel(v, flag);
        }
    }

    /**
     * Owner-seat version of the week-star step, with the same precedence: bit 18 shows the winner
     * background and stops. Bits 6, 7 and 8 show the star, and otherwise setAngle runs. It returns
     * early when the presenter has no view.
     */
    public void setWeekStar(RoomOwnerPresenter v, long flag) {
        if (v.getView() == null)
            return;

        boolean b = getFlag(flag, 6L);
        boolean b1 = getFlag(flag, 7L);
        boolean b2 = getFlag(flag, 8L);

        if (getFlag(flag, 18L)) {
            v.setWeekWinnerBgVisibility(View.VISIBLE);
            v.setWeekStarIconVisibility(View.GONE);
            return;
        }

        v.setWeekWinnerBgVisibility(View.GONE);

        if (b) {
            v.setWeekStarIconVisibility(View.VISIBLE);
        } else if (b1) {
            v.setWeekStarIconVisibility(View.VISIBLE);
        } else if (b2) {
            v.setWeekStarIconVisibility(View.VISIBLE);
        } else {
            setAngle(v, flag);
            v.setWeekStarIconVisibility(View.GONE);
        }
    }

    /**
     * Icons are chosen in a fixed priority: love icon first (flags2 positions 30, 28, 23, 18, then
     * flags positions 22, 21), then winner or week star, then angel. Week star, angel and winner
     * are hidden first because the chain below only ever switches one of them back on. Any layer
     * left visible from an earlier call would otherwise stack with the one chosen now.
     */
    public void setChiarItemViewLoveIcon(JXRoomCommonEffectView v, long flag, long flag2) {
        boolean b = getFlag(flag, 21L);
        boolean b1 = getFlag(flag, 22L);

        boolean b2 = getFlag2(flag2, 18L);
        boolean b3 = getFlag2(flag2, 23L);
        boolean b4 = getFlag2(flag2, 28L);
        boolean b5 = getFlag2(flag2, 30L);

        v.mWeekStar.setVisibility(View.GONE);
        v.mAngelView.setVisibility(View.GONE);
        v.mWeekWinner.setVisibility(View.GONE);

        // Example: flags2 with bits 28 and 18 both set takes the 28 branch and shows the love
        // icon. The week-star chain never runs, so the three layers hidden just above stay hidden.
        if (b5) {
            v.mLoveIconView.setVisibility(View.VISIBLE);
        } else if  (b4 && !b5) {
            v.mLoveIconView.setVisibility(View.VISIBLE);
        } else if (b3) {
            v.mLoveIconView.setVisibility(View.VISIBLE);
        } else if (b2) {
            v.mLoveIconView.setVisibility(View.VISIBLE);
        } else if (b1) {
            v.mLoveIconView.setVisibility(View.VISIBLE);
        } else if (b) {
            v.mLoveIconView.setVisibility(View.VISIBLE);
        } else {
            v.mLoveIconView.setVisibility(View.GONE);
            // No love bit is set, so the cascade moves on: week winner, then week star, then
            // angel.
            setWeekStar(v, flag);
        }
    }

    /**
     * Refreshes the owner head and info, then sets four indicators from the owner player. The
     * ban-mic icon mirrors chairBanSpeak. The owner flag shows when the room id equals the
     * player's id. The star icon shows only when that player is the current user and assist mode
     * is on. With no owner player, all four indicators are hidden.
     */
    @Override
    public void setRoomOwnerHeadInfo(RoomOwnerPresenter v) {
        v.setOwnerViewVisibility(View.VISIBLE);
        v.updateOwnerHead();
        v.setOwnerInfo(v.getOwnerInfo());
        JmRoomExt.JmScenePlayer owner = v.getOwnerPlayer();
        if (null != owner) {
            boolean forbid = owner.chairBanSpeak;
            v.setBanMicVisibility(forbid ? View.VISIBLE : View.GONE);
            v.setOwnerFlagVisibility(v.getRoomId() == owner.id ? View.VISIBLE : View.GONE);
            if (owner.id == v.getMyUserId()) {
                if (v.isAssistMode()) {
                    v.setStarIconVisibility(View.VISIBLE);
                } else {
                    v.setStarIconVisibility(View.GONE);
                }
            } else {
                v.setStarIconVisibility(View.GONE);
            }

            // A banned seat never shows the sound background. Otherwise it is visible only when
            // soundOnoff is true and either chairSpeakOnoff or accompanyOnoff is true. For
            // example, chairSpeakOnoff=false, accompanyOnoff=true and soundOnoff=true shows it,
            // while soundOnoff=false hides it in every case.
            if (owner.chairBanSpeak) {
                v.setSoundBgVisibility(View.GONE);
            } else {
                boolean soundOnoff = owner.soundOnoff;
                boolean openMicLive = owner.chairSpeakOnoff;
                boolean serveMicLive = owner.accompanyOnoff;
                if (openMicLive) {
                    if (soundOnoff) {
                        v.setSoundBgVisibility(View.VISIBLE);
                    } else {
                        v.setSoundBgVisibility(View.GONE);
                    }
                } else if (serveMicLive) {
                    if (soundOnoff) {
                        v.setSoundBgVisibility(View.VISIBLE);
                    } else {
                        v.setSoundBgVisibility(View.GONE);
                    }
                } else {
                    v.setSoundBgVisibility(View.GONE);
                }
            }
        } else {
            v.setOwnerFlagVisibility(View.GONE);
            v.setBanMicVisibility(View.GONE);
            v.setSoundBgVisibility(View.GONE);
            v.setStarIconVisibility(View.GONE);
        }
    }

    /**
     * Opens the profile for the room id, which this class also compares with the owner player's id
     * when placing the owner flag.
     */
    public void uiRoomOwnerHeaderClickAction(RoomOwnerPresenter v) {
        v.showUserProfile(v.getRoomId());
    }

    /**
     * Does nothing in this class; subclasses may override it to react to the owner's online state.
     */
    @Override
    public void setRoomOwnerOnline(RoomOwnerPresenter v, boolean online) {
    }

    public void setRoomOwnerOnline(IntimateRoomPresenter v, boolean online) {
    }

    /**
     * Only chair id 0 is passed to the owner view; updates for any other chair are ignored here.
     */
    public void roomOwnerSoundUpate(JmRoomExt.JmChair chair, RoomOwnerPresenter v) {
        if (chair.id == 0) {
            v.showChair(chair);
        }
    }

    /**
     * Owner-seat twin of setChiarItemViewLoveIcon, with the same priority of flags2 bits 30, 28,
     * 23 and 18, then flags bits 22 and 21. It clears week star, angel and winner first so that
     * only the layer chosen now is visible. It returns early when the presenter has no view.
     */
    public void setRoomOwnerViewLoveIcon(RoomOwnerPresenter v, long flag, long flag2) {
        if (v.getView() == null)
            return;

        boolean b = getFlag(flag, 21L);
        boolean b1 = getFlag(flag, 22L);

        boolean b2 = getFlag2(flag2, 18L);
        boolean b3 = getFlag2(flag2, 23L);
        boolean b4 = getFlag2(flag2, 28L);
        boolean b5 = getFlag2(flag2, 30L);

        v.setWeekStarIconVisibility(View.GONE);
        v.setAngelIconVisibility(View.GONE);
        v.setWeekWinnerBgVisibility(View.GONE);

        if (b5) {
            v.setLoveIconVisibility(View.VISIBLE);
        } else if (b4) {
            v.setLoveIconVisibility(View.VISIBLE);
        } else if (b3) {
            v.setLoveIconVisibility(View.VISIBLE);
        } else if (b2) {
            v.setLoveIconVisibility(View.VISIBLE);
        } else if (b1) {
            v.setLoveIconVisibility(View.VISIBLE);
        } else if (b) {
            v.setLoveIconVisibility(View.VISIBLE);
        } else {
            v.setLoveIconVisibility(View.GONE);
            setWeekStar(v, flag);
        }
    }


    /**
     * A null player leaves the owner seat untouched. When the effect provider returns a config for
     * the player's effects, the effect is shown without touching the badges. Otherwise the effect
     * view is hidden and the badge cascade is rebuilt from flags and flags2.
     */
    public void setOwnerPositionEffect(RoomOwnerPresenter v, JmRoomExt.JmScenePlayer player){
        if (null != player) {
            JmCommonExt.JmEffectConfig ownerPositionEffect = getChairEffect(Arrays.asList(player.effect));
            if (null != player.effect && null != ownerPositionEffect) {
                v.setOwnerEffectVisibility(View.VISIBLE);
                v.showEffect(ownerPositionEffect, false, true);
            } else {
                v.setOwnerEffectVisibility(View.GONE);
                setRoomOwnerViewLoveIcon(v, player.flags, player.flags2);
            }
        }
    }

    /**
     * Delegates the choice of effect config to PlayerEffectProvider, passing the constant 3 as its
     * second argument. It returns whatever the provider returns, which callers here treat as
     * absent when null.
     */
    public JmCommonExt.JmEffectConfig getChairEffect(List<JmCommonExt.JmEffect> list) {
        return ServiceLocator.getService(PlayerEffectProvider.class).getEffect(list, 3);
    }

    /**
     * Only the image-load listener is released; other fields keep their values.
     */
    public void onDestroy() {
        mImageLoaderCallback = null;
    }

    private void tryRecycleAnimationDrawable(AnimationDrawable animationDrawable) {
        if (animationDrawable != null) {
            animationDrawable.stop();
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                Drawable frame = animationDrawable.getFrame(i);
                if (frame instanceof BitmapDrawable) {
                    ((BitmapDrawable) frame).getBitmap().recycle();
                }
                frame.setCallback(null);
            }
            animationDrawable.setCallback(null);
        }
    }

    public JmRoomExt.JmScenePlayer getOwner(RoomOwnerPresenter v) {
        return v.getOwnerPlayer();
    }

    /**
     * Resets scaleX to 1 first, undoing any mirroring that baseLoadDefaultRoomBg applied for a
     * flipped theme. With no seat style or a style id of 0, the presenter's default icon is
     * loaded. Otherwise the style's backgroundImg is loaded through its CDN URL, with the bundled
     * theme drawable used in both cases. The load is skipped when the hosting activity is already
     * destroyed, since Glide rejects loads for destroyed activities.
     */
    @Override
    public void setupDefaultBg(ImageView imageView, String defaultBgIcon) {
        Logger.info(TAG, "setupDefaultBg---设置房间默认背景");
        imageView.setScaleX(1.0f);
        JmRoomExt.RoomChairStyle chairStyle = roomSettingViewModel.getCurUseSeatStyle();
        if (!GlideLoader.INSTANCE.findActivity(imageView.getContext()).isDestroyed()) {
            if (chairStyle == null || chairStyle.id == 0) {
                GlideLoader.loadImage(imageView, defaultBgIcon,R.drawable.bg_app_default_theme_style);
            } else {
                GlideLoader.loadImage(imageView, JMPathData.getOssCdnResourceUrl(chairStyle.backgroundImg), R.drawable.bg_app_default_theme_style);
            }
        }
    }

    /**
     * Reads the room theme's background entry and picks a loader by its type: 0 loads an image
     * file, 1 plays an SVGA file and 2 fills the view with a colour. An empty data string falls
     * back to setupDefaultBg. A non-empty data string with any other type loads nothing.
     */
    @Override
    public void baseLoadDefaultRoomBg(ImageView imageView, JMRoomActivityPresenter presenter){
        if (imageView == null) {
            return;
        }
        Logger.info(TAG, "JTRoomViewBasePattern---baseLoadDefaultRoomBg");

        String defaultBgIcon = presenter.getBgIcon();

        // These defaults mean a missing theme or missing background entry leaves data empty, so
        // the default background branch below is taken.
        String pageThemeData = "";
        int pageThemeType = 0;
        int flip = 0;

        PageThemeResInfo pageThemeResInfo = AppThemeManager.INSTANCE.getRoomThemeResInfo();
        BackgroundResInfo pageThemeResBgInfo = null;
        if (pageThemeResInfo != null) {
            pageThemeResBgInfo = pageThemeResInfo.getBg();
        }
        if (pageThemeResBgInfo != null) {
            pageThemeData = pageThemeResBgInfo.getData();
            pageThemeType = pageThemeResBgInfo.getType();
            flip = pageThemeResBgInfo.isFlip();
        }

        Logger.info(TAG, "pageThemeData=" + pageThemeData +", pageThemeType=" + pageThemeType +", flip=" + flip);

        if (!TextUtils.isEmpty(pageThemeData)) {
            // Mirroring applies only when the theme sets flip to 1 and the app language is "ar".
            // Any other combination keeps the scaleX already on the view.
            if (flip == 1 && "ar".equals(LocaleUtils.getLanguage())) {
                Logger.info(TAG, "设置房间背景翻转");
                imageView.setScaleX(-1);
            }
            if (pageThemeType == 0 || pageThemeType == 1) {
                // Theme data is a path relative to the theme resource directory. For example, data
                // "room/bg.png" becomes AppThemeConfig.RES_DIR + "/room/bg.png".
                String finalPath = AppThemeConfig.RES_DIR + "/" + pageThemeData;
                if (pageThemeType == 0) {
                    Logger.info(TAG, "设置房间背景为普通图片:" + finalPath);
                    GlideLoader.loadImage(imageView, finalPath);
                } else {
                    //解析svga
                    try {
                        File file = new File(finalPath);
                        // When the SVGA file is absent, no parse is started and no fallback runs,
                        // so the view keeps whatever it showed before.
                        if (file.exists()) {
                            SVGAParser.Companion.shareParser().decodeFromInputStream(new FileInputStream(file), finalPath, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                    Logger.info(TAG, "房间背景SVGA加载成功:" + "onComplete()");

                                    // The parsed animation can only be played by an SVGAImageView.
                                    // It is set to loop with -1 and started from frame 0; a plain
                                    // ImageView receives nothing on success.
                                    if (imageView instanceof SVGAImageView) {
                                        SVGAImageView svgaImageView = (SVGAImageView) imageView;
                                        svgaImageView.setLoops(-1);
                                        svgaImageView.setVideoItem(videoItem);
                                        svgaImageView.stepToFrame(0, true);
                                    }
                                }

                                @Override
                                public void onError() {
                                    Logger.error(TAG, "onError"+"加载房间背景SVGA资源失败");

                                    // A parse failure falls back to the seat-style or default
                                    // background, which also resets the mirroring.
                                    setupDefaultBg(imageView, defaultBgIcon);
                                }
                            },true,null,"");
                        }
                    } catch (Exception e) {
                        // Exceptions while opening or parsing the file, such as a missing stream,
                        // are only logged; no fallback background is loaded on this path.
                        Logger.error(TAG, "加载房间背景SVGA资源失败,发生异常:" + e.getMessage());
                    }
                }
            } else if (pageThemeType == 2) {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A value
                    // like "#FF202040" fills the view, while an unparseable value throws and the
                    // default background is used instead.
                    imageView.setImageDrawable(new ColorDrawable(Color.parseColor(pageThemeData)));
                } catch (Exception e) {
                    setupDefaultBg(imageView, defaultBgIcon);
                }
            }
        } else {
            Logger.info(TAG, "没有主题背景,加载默认房间背景");
            setupDefaultBg(imageView, defaultBgIcon);
        }
    }

    @Override
    public void loadRoomBgImage(ImageView imageView,JMRoomActivityPresenter presenter) {
        Logger.info(TAG, "JTRoomViewBasePattern---loadRoomBgImage");
        // Delegates entirely to baseLoadDefaultRoomBg; the listener field plays no part here.
        baseLoadDefaultRoomBg(imageView,presenter);
    }

    @Override
    public void loadCustomRoomBgImage(ImageView imageView,String defaultBgIcon){
        Logger.info(TAG, "loadCustomRoomBgImage");
        // Loads the given icon directly with the theme drawable as placeholder. It neither resets
        // scaleX nor checks whether the activity is destroyed, unlike setupDefaultBg.
        GlideLoader.loadImage(imageView,defaultBgIcon,R.drawable.bg_app_default_theme_style);
    }

    @Override
    public void loadRoomBgImage(ImageView imageView, int resId){
        Logger.info(TAG, "JTRoomViewBasePattern---loadRoomBgImage");
        // Zero or negative ids are ignored, so the view keeps its current image.
        if (resId > 0) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * A null presenter does nothing. On queue success a prompt is shown, and a queue failure is
     * broadcast as MicQueueFailedEvent carrying the server message and code.
     */
    public void onSitChair(JXRoomChairViewPresent viewPresent, int position, long itemId) {
        if (viewPresent == null) {
            return;
        }
        // chair mode 1 takes the mic through the queue instead of sitting directly
        if (viewPresent.getRoomChairMode() == 1) {
            viewPresent.optChairQueueWithCallback(true, itemId, new RoomMicCallback() {
                @Override
                public void onSuccess() {
                    // The mode is read again when the callback runs, so the prompt text follows
                    // the chair mode at that moment rather than at request time.
                    if (viewPresent.getRoomChairMode() == 1) {
                        Prompt.show(ResourceUtils.getString(R.string.TakeMic_WaitApproval));
                    } else {
                        Prompt.show(ResourceUtils.getString(R.string.TakeMic_WaitMic));
                    }
                }

                @Override
                public void onFailed(int code, @NonNull String msg) {
                    EventBus.post(new MicQueueFailedEvent(msg, code));
                }
            });
        } else {
            viewPresent.sitChair(position, itemId);
        }
    }

    /**
     * A room limited to ranked mic, or one under the clan chair limit, gets the same only-rank
     * bottom layout. Every other room gets the off-only-rank layout.
     */
    @Override
    public void updateBottomsUi(JHRoomOperationViewPresenter presenter) {
        if (mRoleManager == null) {
            mRoleManager = new JXRoleManager(presenter);
        }

        if (presenter.isOnlyRank()) {
            mRoleManager.getRole().updateBottomsUiOfOnOnlyRank();
        } else if (presenter.isClanChairLimit()) {
            mRoleManager.getRole().updateBottomsUiOfOnOnlyRank();
        } else {
            mRoleManager.getRole().updateBottomsUiOfOffOnlyRank();
        }
    }

    /**
     * Events for a player other than the current owner, or with no presenter or owner player, are
     * dropped. A non-null config hides all four badge layers before showing the effect, animated
     * only when the presenter enables effect animation. A null config hides the effect and
     * rebuilds the badge cascade from the owner's flags.
     */
    @Override
    public void updateOwnerPositionEffect(RoomOwnerPresenter v, long itemId, JmCommonExt.JmEffectConfig effectConfig) {
        if (null == v)
            return;
        JmRoomExt.JmScenePlayer player = v.getOwnerPlayer();
        if (null == player || itemId != player.id) {
            return;
        }


        if (null != effectConfig) {
            v.setLoveIconVisibility(View.GONE);
            v.setWeekStarIconVisibility(View.GONE);
            v.setAngelIconVisibility(View.GONE);
            v.setWeekWinnerBgVisibility(View.GONE);

            v.setOwnerEffectVisibility(View.VISIBLE);
            v.showEffect(effectConfig, true, v.isEffectAnimEnabled());
        } else {
            v.setOwnerEffectVisibility(View.GONE);
            setRoomOwnerViewLoveIcon(v, player.flags, player.flags2);
        }
    }

    @Override
    public void updateIntimateChairDatas(boolean isOwnerIntimateChairPosition, JXRoomIntimateView view, IntimateRoomPresenter presenter) {
        // The intimate view flag and view arguments are not used. The presenter's views are hidden
        // and then refreshed, and the refresh decides what becomes visible again.
        presenter.applyViewVisibility(View.GONE);
        presenter.refreshView();
    }

    /**
     * The VIP mic block replaces the plain mic status view when the player holds a valid privilege
     * with type code "21". A banned chair overrides this and always shows the disabled plain mic
     * status.
     */
    @Override
    public void updateChairBanSpeakStatus(JXRoomChairItemView view, JMChairBean bean, int position) {
        if (bean == null) {
            return;
        }

        JmRoomExt.JmChair chair = bean.getChair();
        JmRoomExt.JmScenePlayer player = chair.player;

        if (null != player) {
            long vipPrivilegeConfId = 0;
            // Only the first valid privilege with code "21" is used.
            for(int i = 0;i < player.userPrivilege.length; i++){
                if("21".equals(player.userPrivilege[i].privilegeTypeCode) && player.userPrivilege[i].ifValid){
                    vipPrivilegeConfId = player.userPrivilege[i].userPrivilegeConfId;
                    break;
                }

            }
            // A positive conf id with no matching privilege configuration still falls back to the
            // plain mic view, with the VIP block hidden.
            if(vipPrivilegeConfId > 0){
                JmUserExt.PrivilegeConf vipPrivilegeConf = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPrivilegeConf(vipPrivilegeConfId);
                if (vipPrivilegeConf != null) {
                    view.vipMicBlock.setVisibility(View.VISIBLE);
                    GlideLoader.load(view.vipMicIcon, JMPathData.getOssCdnPrivilegeUrl(vipPrivilegeConf.privilegePict));

                    view.mMicStatusView.setVisibility(View.GONE);
                } else {
                    view.vipMicBlock.setVisibility(View.GONE);
                    view.mMicStatusView.setVisibility(View.VISIBLE);
                }
            }else{
                view.vipMicBlock.setVisibility(View.GONE);
                view.mMicStatusView.setVisibility(View.VISIBLE);

            }

            // The banned state overrides the VIP choice made above. The plain mic shows disabled,
            // and both ripples and the speaking ring stop.
            boolean forbid = player.chairBanSpeak;
            if (forbid) { //封麦麦位
                view.mMicStatusView.setVisibility(View.VISIBLE);
                view.mMicStatusView.setEnableMic(false);
                view.vipMicBlock.setVisibility(View.GONE);
                view.vipMicRipple.stopRipple();
                view.mSoundBg.delayStop();
                view.mSoundBg.setVisibility(View.GONE);
                view.mSpeakingRing.setVisibility(View.GONE);
            } else {
                boolean soundOnoff = player.soundOnoff;
                boolean openMicLive = player.chairSpeakOnoff;
                boolean serveMicLive = player.accompanyOnoff;
                // Open mic: the mic is enabled. While sound is on, a VIP holder gets the VIP block
                // with a 5000 ripple, and others get the plain mic at level 10; the sound
                // background and speaking ring show in both cases. While silent, both mic views
                // hide and the ripples stop.
                if (openMicLive) {//开麦麦位
                    view.mMicStatusView.setEnableMic(true);
                    if (soundOnoff) {
                        if(vipPrivilegeConfId > 0){
                            view.vipMicBlock.setVisibility(View.VISIBLE);

                            view.mMicStatusView.setVisibility(View.GONE);
                            view.vipMicRipple.startRipple(5000);
                        }else{
                            view.vipMicBlock.setVisibility(View.GONE);

                            view.mMicStatusView.setLevel(10);
                            view.mMicStatusView.setVisibility(View.VISIBLE);
                        }
                        view.mSoundBg.startRipple();

                        view.mSoundBg.setVisibility(View.VISIBLE);
                        view.mSpeakingRing.setVisibility(View.VISIBLE);
                    }else {
                        view.mMicStatusView.setVisibility(View.GONE);
                        view.vipMicBlock.setVisibility(View.GONE);
                        view.vipMicRipple.stopRipple();
                        view.mSoundBg.delayStop();
                        view.mSpeakingRing.setVisibility(View.GONE);
                    }
                } else if (serveMicLive){//全麦麦位
                    if (soundOnoff) {
                        if(vipPrivilegeConfId > 0){
                            view.vipMicBlock.setVisibility(View.VISIBLE);

                            view.mMicStatusView.setVisibility(View.GONE);
                            view.vipMicRipple.startRipple(5000);
                        }else{
                            view.vipMicBlock.setVisibility(View.GONE);
                            view.mMicStatusView.setEnableMic(true);
                            view.mMicStatusView.setLevel(10);
                            view.mMicStatusView.setVisibility(View.VISIBLE);
                        }
                        view.mSoundBg.startRipple();
                        view.mSoundBg.setVisibility(View.VISIBLE);
                        view.mSpeakingRing.setVisibility(View.VISIBLE);
                    }else {
                        view.mMicStatusView.setEnableMic(false);
                        view.mMicStatusView.setVisibility(View.GONE);
                        view.vipMicBlock.setVisibility(View.GONE);
                        view.vipMicRipple.stopRipple();
                        view.mSoundBg.delayStop();
                        view.mSpeakingRing.setVisibility(View.GONE);
                    }
                }else {//无麦麦位
                    view.mMicStatusView.setEnableMic(false);
                    view.mMicStatusView.setVisibility(View.VISIBLE);
                    view.vipMicBlock.setVisibility(View.GONE);
                    view.vipMicRipple.stopRipple();
                    view.mSoundBg.delayStop();
                    view.mSpeakingRing.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The message is "emojiId#userId" with an optional "#extra". For example, "12#10086#3" gives
     * emoji 12, user 10086 and extra 3, while "12#10086" leaves extra at -1. Fewer than two parts,
     * or non-numeric parts, throw from the array access or parse calls. The seat number found for
     * the user is one-based: found values 1 to 8 map to indexes 0 to 7, and any other value shows
     * nothing.
     */
    @Override
    public void showChairEmojiView(String msg, JXRoomChairViewPresent viewPresenter) {
        String[] strings = msg.split("#");
        int emoId = Integer.parseInt(strings[0]);
        long userId = Long.parseLong(strings[1]);
        int v = -1;
        if (strings.length > 2) {
            v = Integer.parseInt(strings[2]);
        }
        JXEmojiConfigData.EmojiBean emoji = EmojiManager.getInstance().getEmojiById(emoId);
        if (null != emoji) {
            int position = viewPresenter.findChairPositionByPlayerId(userId);
            if (position - 1 >= 0 && position - 1 <= 7) {
                viewPresenter.startEmojiShow(emoji, v, position-1);
            }
        }
    }

    /**
     * Same message format as showChairEmojiView. The emoji shows on the owner seat only when the
     * sender's user id equals the room id.
     */
    public void showRoomOwnerEmojiView(String msg, RoomOwnerPresenter v) {
        String[] strings = msg.split("#");
        int emoId = Integer.parseInt(strings[0]);
        long userId = Long.parseLong(strings[1]);
        int extra = -1;
        if (strings.length > 2) {
            extra = Integer.parseInt(strings[2]);
        }
        JXEmojiConfigData.EmojiBean emoji = EmojiManager.getInstance().getEmojiById(emoId);
        if (null != emoji && userId == v.getRoomId()) {
            v.showEmoji(emoji, extra);
        }
    }

    /**
     * Uses the same one-based to index mapping as the emoji path; for example, seat 3 becomes
     * index 2. The first argument tells the presenter whether the event is for the current user.
     */
    @Override
    public void showChairDragonBoll(DragonBallEvent event, JXRoomChairViewPresent viewPresenter) {
        int position = viewPresenter.findChairPositionByPlayerId(event.getId());
        position -= 1;
        if (position >= 0 && position <= 7) {
            viewPresenter.showDragonBall(event.getId() == viewPresenter.getMyUserId(), event.getDragonBall(), event.getType(), position);
        }
    }

    /**
     * The dragon ball reaches the owner seat only when the event's player id is the room owner's
     * id.
     */
    public void showRoomOwnerDragonBoll(DragonBallEvent event, RoomOwnerPresenter v) {
        if (event.getId() == v.getRoomOwnerId()) {
            v.onOwnerSeatUpdate(event.getId(), event.getDragonBall(), event.getType());
        }
    }

    /**
     * A null message or an empty emoticon path shows nothing. Otherwise it uses the same seat
     * mapping, where found values 1 to 8 become indexes 0 to 7.
     */
    @Override
    public void showChairEmojiViewV2(JmRoomExt.MicFaceMessage msg, JXRoomChairViewPresent viewPresenter, String emoticon){
        Logger.infoMessage("WOOHOO_EMOJI---showChairEmojiViewV2 emojiPath:" + emoticon);
        if (null == msg || TextUtils.isEmpty(emoticon)) {
            return;
        }
        int position = viewPresenter.findChairPositionByPlayerId(msg.playerId);
        if (position - 1 >= 0 && position - 1 <= 7) {
            viewPresenter.startEmojiShow(msg, emoticon, position-1);
        }
    }


    /**
     * Empty seat image: with no seat style, or a style id of 0, the bundled sit-down chair image
     * is used. Otherwise the style's chairImg is loaded from its CDN URL.
     */
    @Override
    public void showNoPlayerChairView(JXRoomChairItemView view, int position) {
        JmRoomExt.RoomChairStyle chairStyle = roomSettingViewModel.getCurUseSeatStyle();
        if (chairStyle == null || chairStyle.id == 0) {
            AvatarLoader.loadImageResource(view.getContext(),R.mipmap.room_sitdown_chair, view.mHeadImag);
        } else {
            GlideLoader.loadImageV3(view.mHeadImag,JMPathData.getOssCdnResourceUrl(chairStyle.chairImg));
        }
    }

    /**
     * Decodes the SVGA from its CDN URL and starts it once parsed. Parse errors leave the view
     * unchanged, and a malformed URL is only printed.
     */
    @Override
    public void setmateFriendAnim(SVGAImageView view, String svgaRes) {
        SVGAParser parser = new SVGAParser(view.getContext());
        try {
            parser.decodeFromURL(new URL(JMPathData.getOssCdnUrl(svgaRes)), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity SVGAVideoEntity) {
                    view.setVideoItem(SVGAVideoEntity);
                    view.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only seat 0 can show the host flag, and only for a presenter player. The guest icon comes
     * from a linear search of the guest list by player id, and the first match wins.
     */
    public void showChairInfo(JXRoomChairItemView view, JMChairBean bean, int position) {
        if (bean == null) {
            return;
        }

        JmRoomExt.JmChair chair = bean.getChair();
        JmRoomExt.JmScenePlayer player = chair.player;

        if (position == 0) {
            view.mHostFlag.setVisibility(player != null && player.isPresenter ? View.VISIBLE : View.GONE);
        } else {
            view.mHostFlag.setVisibility(View.GONE);
        }

        JmRoomExt.GuestInfo gInfo = null;
        if (player != null) {
            for (int j = 0; j < roomSettingViewModel.getGuestList().size(); j++) {
                if (roomSettingViewModel.getGuestList().get(j).playerId == player.id) {
                    gInfo = roomSettingViewModel.getGuestList().get(j);
                    break;
                }
            }
        }
        if (gInfo!=null) {
            view.mRoomGuestIcon.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the index text's space in the layout while the
            // guest icon is shown. A seat view that hides its index (GONE) keeps it hidden.
            if (view.tvIndex.getVisibility() == View.VISIBLE) {
                view.tvIndex.setVisibility(View.INVISIBLE);
            }
        } else {
            view.mRoomGuestIcon.setVisibility(View.GONE);
            if (view.tvIndex.getVisibility() == View.INVISIBLE) {
                view.tvIndex.setVisibility(View.VISIBLE);
            }
        }
        // The owner marker shows only for adminType 30 when isChairPlayerMystery returns false.
        // This base always returns false there, so only a subclass override can hide the marker
        // for such a player.
        view.mRoomOwnerFlagIV.setVisibility((player != null && player.adminType == 30 && !isChairPlayerMystery(player)) ? View.VISIBLE : View.GONE);//房主标记,秘密用户不能显示房主标记

        if (player != null) {
            long vipPrivilegeConfId = 0;
            for(int i = 0;i < player.userPrivilege.length; i++){
                //判断VIP麦特权是否生效
                if("21".equals(player.userPrivilege[i].privilegeTypeCode) && player.userPrivilege[i].ifValid){
                    vipPrivilegeConfId = player.userPrivilege[i].userPrivilegeConfId;
                    break;
                }

            }

            // Same VIP mic selection as updateChairBanSpeakStatus: a found conf id with a known
            // configuration shows the VIP block and its icon, and anything else shows the plain
            // mic view.
            if(vipPrivilegeConfId > 0){
                JmUserExt.PrivilegeConf vipPrivilegeConf = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPrivilegeConf(vipPrivilegeConfId);
                if (vipPrivilegeConf != null) {
                    view.vipMicBlock.setVisibility(View.VISIBLE);
                    GlideLoader.load(view.vipMicIcon, JMPathData.getOssCdnPrivilegeUrl(vipPrivilegeConf.privilegePict));

                    view.mMicStatusView.setVisibility(View.GONE);
                } else {
                    view.vipMicBlock.setVisibility(View.GONE);
                    view.mMicStatusView.setVisibility(View.VISIBLE);
                }
            }else{
                view.vipMicBlock.setVisibility(View.GONE);
                view.mMicStatusView.setVisibility(View.VISIBLE);
            }

            int onlineState = player.onlineState;
            // States of 80 and above keep the avatar at full colour; lower states grey it to
            // saturation 0.1. For example, 80 shows full colour and 79 greys the head.
            boolean isOnline = onlineState >= 80;
            ImageUtils.applySaturation(view.mHeadImag, isOnline ? 1.0f : 0.1f);
            Logger.info(this, "itemId = "+chair.id+", name = "+player.name+", onlineState = "+player.onlineState+", playerId = "+player.id);
            // The assist-mode flag shows only on the current user's own seat, and only while the
            // room master info reports assist mode.
            if (player.id == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId()) {
                if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isAssistMode()) {
                    view.mAssistModeFlag.setVisibility(View.VISIBLE);
                } else {
                    view.mAssistModeFlag.setVisibility(View.GONE);
                }
            } else {
                view.mAssistModeFlag.setVisibility(View.GONE);
            }

            // Same mic and speaking rules as updateChairBanSpeakStatus, applied here while filling
            // the whole seat.
            if (player.chairBanSpeak) { //封麦麦位
                view.mMicStatusView.setVisibility(View.VISIBLE);
                view.mMicStatusView.setEnableMic(false);
                view.vipMicBlock.setVisibility(View.GONE);
                view.vipMicRipple.stopRipple();
                view.mSoundBg.delayStop();
                view.mSoundBg.setVisibility(View.GONE);
                view.mSpeakingRing.setVisibility(View.GONE);
            } else {
                boolean soundOnoff = player.soundOnoff;
                boolean openMicLive = player.chairSpeakOnoff;
                boolean serveMicLive = player.accompanyOnoff;
                if (openMicLive) {//开麦麦位
                    view.mMicStatusView.setEnableMic(true);
                    if (soundOnoff) {
                        if(vipPrivilegeConfId > 0){
                            view.vipMicBlock.setVisibility(View.VISIBLE);

                            view.mMicStatusView.setVisibility(View.GONE);
                            view.vipMicRipple.startRipple(5000);
                        }else{
                            view.vipMicBlock.setVisibility(View.GONE);

                            view.mMicStatusView.setLevel(10);
                            view.mMicStatusView.setVisibility(View.VISIBLE);
                        }
                        view.mSoundBg.startRipple();

                        view.mSoundBg.setVisibility(View.VISIBLE);
                        view.mSpeakingRing.setVisibility(View.VISIBLE);
                    }else {
                        view.mMicStatusView.setVisibility(View.GONE);
                        view.vipMicBlock.setVisibility(View.GONE);
                        view.vipMicRipple.stopRipple();
                        view.mSoundBg.delayStop();

                        view.mSpeakingRing.setVisibility(View.GONE);
                    }
                } else if (serveMicLive){//全麦麦位
                    if (soundOnoff) {
                        if(vipPrivilegeConfId > 0){
                            view.vipMicBlock.setVisibility(View.VISIBLE);

                            view.mMicStatusView.setVisibility(View.GONE);
                            view.vipMicRipple.startRipple(5000);
                        }else{
                            view.vipMicBlock.setVisibility(View.GONE);
                            view.mMicStatusView.setEnableMic(true);
                            view.mMicStatusView.setLevel(10);
                            view.mMicStatusView.setVisibility(View.VISIBLE);
                        }
                        view.mSoundBg.startRipple();
                        view.mSoundBg.setVisibility(View.VISIBLE);
                        view.mSpeakingRing.setVisibility(View.VISIBLE);
                    }else {
                        view.mMicStatusView.setEnableMic(false);
                        view.mMicStatusView.setVisibility(View.GONE);
                        view.vipMicBlock.setVisibility(View.GONE);
                        view.vipMicRipple.stopRipple();
                        view.mSoundBg.delayStop();
                        view.mSpeakingRing.setVisibility(View.GONE);
                    }
                }else {//无麦麦位
                    view.mMicStatusView.setEnableMic(false);
                    view.mMicStatusView.setVisibility(View.VISIBLE);
                    view.vipMicBlock.setVisibility(View.GONE);
                    view.vipMicRipple.stopRipple();
                    view.mSoundBg.delayStop();
                    view.mSpeakingRing.setVisibility(View.GONE);
                }
            }

            // A non-positive player id stops any running emoji. The return skips the empty-seat
            // reset below, which is for seats without a player.
            if (player.id <= 0) {
                view.mEmojiView.stop();
            }
            return;
        }

        // Empty seat: every per-player layer is cleared so that nothing from a previous occupant
        // stays. Saturation is restored to 1.0, so a head greyed for an offline player does not
        // carry over to the empty seat image.
        Logger.info(this, "player is null.");
        view.mSoundBg.delayStop();
        view.mSoundBg.setVisibility(View.GONE);
        view.mSpeakingRing.setVisibility(View.GONE);
        ImageUtils.applySaturation(view.mHeadImag, 1.0f);
        view.mIntimateFriend.setVisibility(View.GONE);
        view.mSVGAIntimateFriend.setVisibility(View.GONE);
        view.mEmojiView.stop();
        view.clearAllEffectAccessaries();
        view.mAssistModeFlag.setVisibility(View.GONE);
        view.mScoreCounterWinnerCrownIV.setVisibility(View.GONE);
        view.mMicStatusView.setVisibility(View.GONE);
        view.vipMicBlock.setVisibility(View.GONE);
        view.vipMicRipple.stopRipple();
    }

    /**
     * Hook for subclasses. Returning true hides the owner marker in showChairInfo, and this base
     * returns false for every player.
     */
    public boolean isChairPlayerMystery(JmRoomExt.JmScenePlayer player) {
        return false;
    }

    /**
     * Subclasses must provide this; nothing in this class calls it.
     */
    public abstract int findEmptyChairPosition(long itemId, JHRoomOperationViewPresenter presenter);

}
