/*
 * Feeds raw JSON reply bodies through the private reply-processing method of
 * TraderRestSendingManager's REST extension, reached by reflection, and checks the typed Response
 * built for each message type. The sign-in reply is then round-tripped through Java serialization
 * and read back. The strategies reply's session is then changed by a streamed update entity.
 * Robolectric supplies the Application that the manager is built with.
 */
package com.daltatro.etnamobile.android.messaging.impl;

import android.app.Application;

import com.daltatro.etnamobile.android.entities.Auth;
import com.daltatro.etnamobile.android.entities.StrategySession;
import com.daltatro.etnamobile.android.entities.StrategyUpdateEntity;
import com.daltatro.etnamobile.android.entities.enums.StrategyStatusType;
import com.daltatro.etnamobile.android.entities.operations.LoginData;
import com.daltatro.etnamobile.android.entities.operations.UserOperation;
import com.daltatro.etnamobile.android.entities.responses.AuthResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.entities.responses.StrategyResponse;
import com.daltatro.etnamobile.android.messaging.messages.rest.BaseRestMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.GetStrategiesMessage;
import com.daltatro.etnamobile.android.messaging.messages.rest.LoginMessage;
import com.daltatro.etnamobile.android.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Legacy REST replies parsed by TraderRestSendingManager's own path, which picks the reply class
 * by the ResponseType ordinal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegacyReplyTest {

    private static Response parse(BaseRestMessage message, String body) throws Exception {
        // A new manager per call, so no reply state carries over between tests.
        TraderRestSendingManager manager = new TraderRestSendingManager(RuntimeEnvironment.getApplication());
        // The field and method names must match exactly, or reflection throws and the test fails.
        Field field = TraderRestSendingManager.class.getDeclaredField("restTemplateExtension");
        field.setAccessible(true);
        Object extension = field.get(manager);
        Method process = extension.getClass().getDeclaredMethod("processResponse", BaseRestMessage.class, String.class);
        process.setAccessible(true);
        // An exception thrown inside processResponse arrives wrapped in an
        // InvocationTargetException.
        return (Response) process.invoke(extension, message, body);
    }

    @Test
    public void signInReplyIsAnAuthResponseThatFitsInAnIntent() throws Exception {
        Response response = parse(new LoginMessage(new LoginData(RuntimeEnvironment.getApplication(), "john", "secret")),
                "{\"ResponseCode\":0,\"Ticket\":\"T1\",\"Result\":{\"SessionId\":\"S1\",\"UserId\":3,\"AuthStep\":2,\"PinLength\":4,"
                        + "\"QuoteAddresses\":[{\"URL\":\"ws://localhost/quotes\",\"SessionId\":\"\",\"Type\":\"Quotes\"}],"
                        + "\"DataAddresses\":[{\"URL\":\"ws://localhost/data\"}],\"Errors\":[{\"Key\":\"1\",\"Value\":\"none\"}]}}");
        assertTrue(response instanceof AuthResponse);
        // The reply parsed with no exception recorded on the response.
        assertFalse(response.isExceptionThrown());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization needs the response and every object it holds to be Serializable.
        // Otherwise writeObject throws.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(response);
        }
        // Nested fields are read from the deserialized copy, proving they survive the round trip.
        AuthResponse copy = (AuthResponse) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        Auth auth = copy.getResult();
        assertEquals("T1", copy.getTicket());
        // AuthStep is a boxed Integer, so it is compared against Integer.valueOf(2).
        assertEquals(Integer.valueOf(2), auth.getAuthStep());
        assertEquals("ws://localhost/quotes", auth.getQuoteAddresses().get(0).getURL());
        assertEquals("none", auth.getErrors().get(0).getValue());
    }

    @Test
    public void strategiesReplyGivesSessionsThatStreamedUpdatesChange() throws Exception {
        Response response = parse(new GetStrategiesMessage(new UserOperation("T1", null, 3)),
                "{\"ResponseCode\":0,\"Result\":[{\"Session\":{\"Id\":5},\"SignalName\":\"Gap up\","
                        + "\"CreateDate\":\"/Date(1700000000000)/\",\"Status\":\"StatusActive\"}]}");
        // The reply class comes from the message type, so the cast to StrategyResponse is safe
        // only for GetStrategiesMessage.
        StrategySession session = ((StrategyResponse) response).getResult().get(0);
        assertEquals(Long.valueOf(5), session.getSession().getId());
        assertEquals(StrategyStatusType.StatusActive, session.getStrategyStatusType());
        // The /Date(millis)/ form is parsed to the epoch milliseconds inside it, here
        // 1700000000000.
        assertEquals(Long.valueOf(1700000000000L), session.getCreateDate());

        // The update carries its Id as the string "5" and changes only the status. The signal name
        // stays as parsed.
        session.update(JsonUtils.readObject("{\"Id\":\"5\",\"Status\":\"StatusStopped\"}", StrategyUpdateEntity.class));
        assertEquals(StrategyStatusType.StatusStopped, session.getStrategyStatusType());
        assertEquals("Gap up", session.getSignalName());
    }
}
