/*
 * Stores the JmRoomImage array reference as given, exposed through the public images field.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class RoomImagesHolder{

        public JmRoomExt.JmRoomImage[] images;
        public RoomImagesHolder(JmRoomExt.JmRoomImage[] images) {
            this.images = images;
        }
    }
