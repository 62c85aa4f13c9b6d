/*
 * Wraps the JmRoomAdminInformationRes passed at construction, exposed only through the public
 * adminInfo field.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class RoomAdminInfoHolder{

        public JmRoomExt.JmRoomAdminInformationRes adminInfo;

        public RoomAdminInfoHolder(JmRoomExt.JmRoomAdminInformationRes protoResult) {
            this.adminInfo = protoResult;
        }

    }
