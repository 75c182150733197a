package com.jalterio.shop.mine.talk.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick which service group to chat with. Argument "Peers" is the Serializable list of
 * Peer (the "type" argument, "init" when opened while starting the chat, changes nothing here). A
 * pick opens ChatActivity with that peer's id.
 */
public class PeerDialog extends DialogFragment {

    private List<Peer> peers = new ArrayList<>();

    public PeerDialog() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            Object list = args.getSerializable("Peers");
            if (list instanceof List) {
                peers = (List<Peer>) list;
            }
        }
        String[] names = new String[peers.size()];
        for (int i = 0; i < peers.size(); i++) {
            names[i] = peers.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择咨询的客服")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Peer peer = peers.get(which);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("PeerId", peer.getId());
                        startActivity(intent);
                        dismiss();
                    }
                })
                .create();
    }
}
