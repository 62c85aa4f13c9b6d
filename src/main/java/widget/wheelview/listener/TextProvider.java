package widget.wheelview.listener;

/**
 * 文本提供接口。
 */

public interface TextProvider {

    /**
     * 获取文本。
     *
     * @return String
     */
    String getText();
}
