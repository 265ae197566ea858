/*
 * Builds a feedback submission from FeedbackData. The constructor loads each image URI, shrinks it
 * if needed, encodes it as Base64 PNG and stores it as an Attachment. It also records a user-agent
 * string. convertToModel then copies the text fields and attachments into the swagger
 * SubmitFeedbackModel. All image work happens in the constructor, so it does disk and bitmap
 * processing on whatever thread creates the object.
 */
package com.daltatro.etnamobile.android.entities.operations;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.daltatro.etnamobile.android.entities.Attachment;
import com.daltatro.etnamobile.android.utils.FieldFormatUtil;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.Base64FileMapModel;
import io.swagger.client.model.SubmitFeedbackModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackOperation extends AuthorizedOperation {

	/**
	 * The largest allowed width or height, in pixels, for an attached image.
	 */
	private static final transient int DOWN_SAMPLE_MAX_SIZE = 1920;

	private String contacts;
	private String subject;
	private String comment;
	private String device;

	private List<Attachment> attachments;

	public FeedbackOperation(Context context, FeedbackData feedbackData) {
		super(feedbackData.getTicket(), feedbackData.getAuthorization());
		contacts = feedbackData.getContacts();
		subject = feedbackData.getSubject();
		comment = feedbackData.getComment();
		// The formatted user agent is sent in the model's build-version field.
		device = FieldFormatUtil.getUserAgentFormatted(context);

        attachments = new ArrayList<Attachment>();
        for (String uriValue : feedbackData.getUriList()) {
            try {
                // Loads the full-size bitmap from the content resolver. An IOException is logged
                // and only that image is skipped; other exceptions propagate out of the
                // constructor.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(uriValue));
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // Only images with a side over 1920 are scaled, and the aspect ratio is kept.
                // Example: 4000x3000 gives a ratio of 1.333, so the result is 1920x1440. For
                // 3000x4000 the result is 1440x1920. The shorter side is truncated to an int.
                if (bitmapWidth > DOWN_SAMPLE_MAX_SIZE || bitmapHeight > DOWN_SAMPLE_MAX_SIZE) {
                    int width, height;
                    float ratio = (float) Math.max(bitmapWidth, bitmapHeight) / Math.min(bitmapWidth, bitmapHeight);
                    if (bitmapWidth >= bitmapHeight) {
                        width = DOWN_SAMPLE_MAX_SIZE;
                        height = (int) (width / ratio);
                    } else {
                        height = DOWN_SAMPLE_MAX_SIZE;
                        width = (int) (height / ratio);
                    }
                    // The false argument turns off bilinear filtering when scaling.
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                }

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so Android ignores the quality value of 90 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
                bitmap.recycle();
                // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
                String encoded = Base64.encodeToString(baos.toByteArray(), 0);

                // The file name is built from the bitmap object's hashCode, and the MIME type is
                // fixed to image/png.
                Attachment attachment = new Attachment("screenshot" + bitmap.hashCode() + ".png", "image/png", encoded);
                attachments.add(attachment);
            } catch (IOException e) {
                Logger.printToLog(e);
            }
        }
    }

	/**
	 * The device string is placed in the build-version field. The image list is rebuilt from
	 * attachments on each call.
	 */
	public SubmitFeedbackModel convertToModel() {
		SubmitFeedbackModel feedbackModel = new SubmitFeedbackModel();
		feedbackModel.setContacts(contacts);
		feedbackModel.setSubject(subject);
		feedbackModel.setComment(comment);
		feedbackModel.setBuildVersion(device);

		feedbackModel.setImagesToUpload(convertAttachmentsToModel());
		return feedbackModel;
	}

	/**
	 * Keeps the attachment order. The result is empty if no image loaded.
	 */
	private List<Base64FileMapModel> convertAttachmentsToModel() {
		List<Base64FileMapModel> result = new ArrayList<Base64FileMapModel>();

		for (Attachment attachment : attachments) {
			result.add(convertAttachmentToModel(attachment));
		}

		return result;
	}

	/**
	 * Copies the data, name and type one to one into the swagger model.
	 */
	private Base64FileMapModel convertAttachmentToModel(Attachment attachment) {
		Base64FileMapModel attachmentModel = new Base64FileMapModel();
		attachmentModel.setData(attachment.getData());
		attachmentModel.setName(attachment.getName());
		attachmentModel.setType(attachment.getType());
		return attachmentModel;
	}
}
