package com.tellalor.sing.app.hall.service;

import hallapi.MakeFriendManager;

/**
 * Adds no behaviour beyond what MakeFriendManager itself declares.
 */
public class HallNoOpService implements MakeFriendManager {
}
