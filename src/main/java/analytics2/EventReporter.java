package analytics2;

import java.util.Map;

/**
 * 事件上报接口
 */
public interface EventReporter {
    
    /**
     * 上报事件到后台
     *
     * @param eventName 事件名称
     * @param eventData 事件数据，包含事件相关属性
     */
    void post(String eventName, Map<String, String> eventData);
}
