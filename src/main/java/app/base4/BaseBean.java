package app.base4;

/**
 * 基础javaBean
 */

public abstract class BaseBean {
}
