/*
 * Outlet that BaseService.dispatchEvent hands each event to.
 */
package app.service;

public interface EventSender
{
    /**
     * 通过发送事件的方式向外传递消息
     */
    void send(final Object o);
}
