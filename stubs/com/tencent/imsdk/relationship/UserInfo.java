// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its caller (IMGroupTipsElem, which only keeps a
// list of them): a user's profile.
package com.tencent.imsdk.relationship;

public class UserInfo {
}
