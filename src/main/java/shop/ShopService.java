package shop;

/**
 * The intimate-shop service's key in the service registry (JMShopInit and WhaleServiceModule map it
 * to JMShopService).
 */
public interface ShopService {
}
