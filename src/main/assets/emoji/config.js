{
  "emoji": [
    {"emojiId": 1, "name": "smile", "icon": "", "path": "smile.gif", "type": 0, "speed": 1},
    {"emojiId": 2, "name": "laugh", "icon": "", "path": "laugh.gif", "type": 0, "speed": 1},
    {"emojiId": 3, "name": "cry", "icon": "", "path": "cry.gif", "type": 0, "speed": 1},
    {"emojiId": 4, "name": "angry", "icon": "", "path": "angry.gif", "type": 0, "speed": 1},
    {"emojiId": 5, "name": "love", "icon": "", "path": "love.gif", "type": 0, "speed": 1},
    {"emojiId": 6, "name": "cool", "icon": "", "path": "cool.gif", "type": 0, "speed": 1}
  ]
}
