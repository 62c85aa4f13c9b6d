/*
 * The screen side of the invite-bill list: it supplies the page index and receives bills or a
 * failure.
 */
package alsanix;

import com.tellalor.sing.service.user.bean.JMAlsaNixBean;

import java.util.List;

public interface AlsaNixView {

    void onLoadFailed();

    void showInviteBills(List<JMAlsaNixBean> alsaNixBeanList);

    int getPageIndex();

}
