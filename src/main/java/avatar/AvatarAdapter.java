package avatar;

/**
 * Source of the avatars a HomeAvatarView lays out. Setting one makes the view redraw its avatars;
 * the view reads no member of it.
 */
public abstract class AvatarAdapter {
}
