/*
 * Holds match data as a tree of plain public-field objects: MatchState carries a name, a version
 * and one MatchDetail, which groups the nested Summary, Text, Labels, Group2, Config2 and
 * ButtonSet holders. None of these classes has methods, so callers fill and read the fields
 * directly. Any field left unset is null, zero or false, with the one exception of
 * Config2.enabled.
 */
package app.match;

import app.common.ui.widget.Widget;

import java.util.List;

import org.json.JSONArray;

public class MatchState {
    public String name;
    public int version;
    public MatchDetail detail;

    public static class MatchDetail {
        public String title;
        public boolean enabled;
        public int priority;
        public Text schedule;
        public Summary primary;
        public Summary secondary;
        public Labels report;
        public Group2 owner;
        public Config2 settings;
        public String notes;
        public ButtonSet layout;
    }


    public static class Summary {
        public String name;
        public String type;
        public String value;
        public String format;
        public String unit;
        public String color;
    }

    public static class Text {
        public String label;
        public String hint;
        public String placeholder;
        public String tooltip;
    }

    public static class Group2 {
        public Section section;
        public List<Integer> ids;

        public static class Section {
            public String title;
            public String subtitle;
            public JSONArray items;
            public JSONArray extras;

        }
    }

    public static class Labels {
        public String key;
        public String value;
    }

    public static class Config2 {
        /**
         * Starts as true, so a Config2 that nothing writes to counts as enabled, unlike
         * MatchDetail.enabled, which starts as false.
         */
        public boolean enabled = true;
    }


    public static class ButtonSet {
        public Widget first;
        public Widget second;
        public Widget third;
        public Widget fourth;
        public Widget fifth;
        public Widget sixth;

    }
}
