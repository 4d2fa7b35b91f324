package ad.reward;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 自定义 弱引用 Handler，防止 Handler 引起的内存泄漏。
 *
 * @see WeakHandler.MessageListener
 * @see android.os.Handler
 */
public class WeakHandler extends Handler {
    /**
     * Holds the listener weakly only. The caller must keep a strong reference, or messages stop
     * once the listener is collected.
     */
    public final WeakReference<MessageListener> listenerRef;

    /**
     * 自定义回调接口，用于实现消息回调。
     */
    public interface MessageListener {
        void onMessage(Message msg);
    }

    /**
     * 构造方法。
     *
     * @param listener 实现 MessageListener 接口的消息监听者。
     */
    public WeakHandler(MessageListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * 构造方法。
     *
     * @param looper   消息循环
     * @param listener 实现 MessageListener 接口的消息监听者。
     */
    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        // Messages are dropped silently when the listener is gone or msg is null.
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }
}
